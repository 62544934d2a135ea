/*
 * Serves three HomeActivity callbacks from one object: onSuccess receives a Play Core
 * AppUpdateInfo and may launch the in-app update flow, c copies a rating value into
 * activity.rating, and onConfigureTab names the TabLayout tabs. The update flow runs through
 * activity.appUpdateManager with request code 1100, so its result comes back to HomeActivity under
 * that code.
 */
package com.example.appboilerplate.activities;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;

public final class HomeRatingListener implements OnSuccessListener, de.a_2, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    // 0: start the update flow when an update is available | otherwise: resume an update already in progress
    public final int mode;
    public final HomeActivity activity;

    public HomeRatingListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
        if (mode == 0) {
            // Availability 2 is UPDATE_AVAILABLE and type 1 is AppUpdateType.IMMEDIATE, so only an
            // immediate update that Play allows is started; a failed launch is only printed.
            if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(1)) {
                try {
                    com.google.android.play.core.appupdate.AppUpdateOptions.Builder optionsBuilder = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(1);
                    optionsBuilder.setAllowAssetPackDeletion(true);
                    activity.appUpdateManager.startUpdateFlowForResult(updateInfo, activity, optionsBuilder.build(), 1100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Availability 3 means a developer-triggered update is already in progress, and it is
            // resumed with type 1, the immediate flow.
            if (updateInfo.updateAvailability() == 3) {
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, 1100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void c(com.willy.ratingbar.a_2 ratingBar, float rating, boolean fromUser) {
        activity.rating = rating;
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // Each tab is titled with the category at its pager position.
        tab.setText((String) activity.categoryNames.get(position));
    }
}
