/*
 * Inflates activity_main and finds its three views by id. inflate is the only way to get an
 * instance, because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The older main screen (activity_main): its title, the auto-change switch and the bottom navigation. */
public final class MainScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final SwitchCompat autoChangeSwitch;
    public final BottomNavigationView bottomNavigation;

    private MainScreenBinding(View root) {
        // The cast assumes the layout's root is a LinearLayout; any other root throws
        // ClassCastException.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id that is not in the layout, so these fields can be
        // null without any exception.
        titleView = root.findViewById(R.id.titleView);
        autoChangeSwitch = root.findViewById(R.id.autoChangeSwitch);
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller puts getRoot on screen.
        return new MainScreenBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
