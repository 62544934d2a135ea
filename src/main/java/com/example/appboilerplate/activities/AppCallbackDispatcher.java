package com.example.appboilerplate.activities;

import android.widget.Toast;

import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.wallpaper.R;

import app.logging.CodecLogger;
import purchase.RewardCallback;

/**
 * A purchase callback chosen by kind. Kind 4: the remove_ads purchase of the remove-ads dialog
 * went through, so ads are removed.
 */
public final class AppCallbackDispatcher implements RewardCallback {
    public final int kind;

    public AppCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchased() {
        if (kind == 4) {
            CodecLogger.setAdRemoved(true);
            Toast.makeText(FirebaseConfig.getInstance().context, R.string.remove_ads_successfully_purchased,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
