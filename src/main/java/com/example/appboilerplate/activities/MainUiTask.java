package com.example.appboilerplate.activities;

import billing.ProStatus;
import app.ui.binding.MultiHolder;

import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

/**
 * Main-screen update after a restore (MultiHolder kind 16, whose secondary is the MainActivity). Kind 0: purchases
 * were found. Kind 1: none were, though pro came through a subscription, so pro is cleared.
 */
public final class MainUiTask implements Runnable {
    public final MultiHolder holder;
    public final int kind;

    public MainUiTask(MultiHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) holder.secondary;
        if (kind == 0) {
            AppsKitSDKUtils.makeToast(activity.getString(R.string.pro_subscription_restored_successfully));
        } else {
            ProStatus.getInstance();
            ProStatus.clearPro();
            AppsKitSDKUtils.makeToast(activity.getString(R.string.no_purchases_to_restore));
        }
        activity.refreshUi();
    }
}
