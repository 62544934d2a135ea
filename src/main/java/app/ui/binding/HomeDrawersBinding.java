/*
 * Inflates the drawer screen and checks that each required child exists before building the
 * binding. inflate looks up the four children in a fixed order, nesting each lookup inside the
 * previous success. It either returns a complete binding or throws, naming the first id it could
 * not find. The constructor stores the root twice, because the root itself is the drawer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

/**
 * Views of activity_home_drawers: the drawer layout, the title, the search row and the list of
 * drawer rows.
 */
public final class HomeDrawersBinding implements ViewBinding {

    public final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;

    public final TextView homeTitle;

    public final EditText searchField;

    public final TextView searchButton;

    public final RecyclerView drawerRecyclerView;

    public HomeDrawersBinding(DrawerLayout rootView, TextView homeTitle, EditText searchField, TextView searchButton, RecyclerView drawerRecyclerView) {
        this.rootView = rootView;
        // Both fields point at the same DrawerLayout; no separate drawer child is looked up.
        this.drawerLayout = rootView;
        this.homeTitle = homeTitle;
        this.searchField = searchField;
        this.searchButton = searchButton;
        this.drawerRecyclerView = drawerRecyclerView;
    }

    public static HomeDrawersBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach getRoot to a
        // window itself.
        View inflate = layoutInflater.inflate(R.layout.activity_home_drawers, null, false);
        // This holds the id being looked up, so the exception names the first missing child.
        int missingId = R.id.home_title;
        TextView homeTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.home_title);
        if (homeTitle != null) {
            missingId = R.id.search_field;
            EditText searchField = (EditText) ViewBindings.findChildViewById(inflate, R.id.search_field);
            if (searchField != null) {
                missingId = R.id.search_button;
                TextView searchButton = (TextView) ViewBindings.findChildViewById(inflate, R.id.search_button);
                if (searchButton != null) {
                    missingId = R.id.drawer_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.drawer_recycler_view);
                    if (recyclerView != null) {
                        // The cast assumes the layout's root is a DrawerLayout; any other root
                        // type throws ClassCastException here.
                        return new HomeDrawersBinding((DrawerLayout) inflate, homeTitle, searchField, searchButton, recyclerView);
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if home_title and search_field are
        // found but search_button is not, missingId holds search_button and the message ends with
        // that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
