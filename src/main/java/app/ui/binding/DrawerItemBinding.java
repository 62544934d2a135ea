/*
 * Inflates the sample_drawer layout and binds its name text and its RecyclerView, failing at once
 * if either view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

public final class DrawerItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView drawerName;

    public final RecyclerView drawerRecycler;

    public DrawerItemBinding(ConstraintLayout constraintLayout, TextView textView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.drawerName = textView;
        this.drawerRecycler = recyclerView;
    }

    public static DrawerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the caller adds
        // the returned root to a parent itself.
        View inflate = layoutInflater.inflate(R.layout.sample_drawer, viewGroup, false);
        // missingId is advanced before each lookup, so the exception names the first view not
        // found; a layout lacking only drawer_recycler yields that view's resource name.
        int missingId = R.id.drawer_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.drawer_name);
        if (textView != null) {
            missingId = R.id.drawer_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.drawer_recycler);
            if (recyclerView != null) {
                // The cast needs the layout's root to be a ConstraintLayout; any other root throws
                // ClassCastException.
                return new DrawerItemBinding((ConstraintLayout) inflate, textView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
