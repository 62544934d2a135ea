package com.example.appboilerplate.activities;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Carries the same update handling as PermissionAndUpdateCallbacks, plus the rating bar callback.
 */
public final class HomeRatingListener implements OnSuccessListener, de.a_2 {

    // 0: start the update flow when an update is available | otherwise: resume an update already in progress
    public final int mode;
    public final HomeActivity activity;

    public HomeRatingListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        o6.a_2 updateInfo = (o6.a_2) result;
        if (mode == 0) {
            // Both the status check and updateInfo.a() must pass, or no flow is started.
            if (updateInfo.a == 2 && updateInfo.a()) {
                // Both branches use request code 1100, so a result handler cannot tell them apart
                // by code.
                try {
                    o6.l_2 optionsBuilder = o6.m_2.a();
                    optionsBuilder.b(true);
                    ((o6.f) activity.appUpdateManager).c(updateInfo, activity, optionsBuilder.a(), 1100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (updateInfo.a == 3) {
                try {
                    ((o6.f) activity.appUpdateManager).b(updateInfo, activity, 1100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void c(com.willy.ratingbar.a_2 ratingBar, float rating, boolean fromUser) {
        // Keeps the latest rating whether or not fromUser is set.
        activity.rating = rating;
    }
}
