/*
 * Counts taps that come from either a view click or a menu item click, and on the seventh tap in a
 * run it opens a PIN dialog built from the god_mode_pin_dialog layout. Both entry points share
 * tapCount and lastTapTime. So when one instance serves both, taps through either path add to the
 * same run. At the fifth tap a toast says two taps remain.
 */
package com.example.appboilerplate.utils;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.media2.EventDispatcher;
import app.ui.binding.MultiHolder;
import com.applovin.impl.l9_2;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

// Seven quick taps (at most one second apart) open the god mode PIN dialog.
public final class GodModeTapListener implements View.OnClickListener, MenuItem.OnMenuItemClickListener {
    public final HomeDrawersActivity activity;
    public final EventDispatcher callback;
    public int tapCount;
    /**
     * Time of the previous tap in milliseconds from System.currentTimeMillis. It starts at 0, so
     * the first tap always starts a new run.
     */
    public long lastTapTime;

    public GodModeTapListener(HomeDrawersActivity activity, EventDispatcher callback) {
        tapCount = 0;
        lastTapTime = 0;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Checks cancel, done and password in that order. id tracks the view being checked, so the
     * thrown NullPointerException names the first one missing. cancel goes to the dialog helper,
     * and done gets a listener built from this, the binding and the dialog.
     */
    public final void showGodModePinDialog() {
        HomeDrawersActivity activity = this.activity;

        View view = activity.getLayoutInflater().inflate(R.layout.god_mode_pin_dialog, null, false);
        int id = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            id = R.id.done;
            TextView done = (TextView) ViewBindings.findChildViewById(view, R.id.done);
            if (done != null) {
                id = R.id.password;
                EditText password = (EditText) ViewBindings.findChildViewById(view, R.id.password);
                if (password != null) {
                    MultiHolder binding = new MultiHolder((ConstraintLayout) view, cancel, done, password);
                    AlertDialog dialog = AppsKitSDKUtils.showAlertDialog(activity, binding, false, cancel, null);
                    done.setOnClickListener(new l9_2(this, binding, dialog, 2));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // A gap over 1000 ms resets the count before this tap is added, so the late tap becomes
        // tap 1, while a gap of exactly 1000 ms keeps the run. Example: taps at 0, 500 and 1600 ms
        // leave tapCount at 1.
        if (currentTime - lastTapTime > 1000) {
            tapCount = 0;
        }

        lastTapTime = currentTime;
        tapCount++;

        if (tapCount == 5) {
            AppsKitSDKUtils.makeToast("2 more taps to go");
        }
        if (tapCount == 7) {
            tapCount = 0;
            showGodModePinDialog();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTapTime > 1000) {
            tapCount = 0;
        }

        lastTapTime = currentTime;
        tapCount++;

        if (tapCount == 5) {
            AppsKitSDKUtils.makeToast("2 more taps to go");
        }
        if (tapCount == 7) {
            tapCount = 0;
            showGodModePinDialog();
        }

        return true;
    }
}
