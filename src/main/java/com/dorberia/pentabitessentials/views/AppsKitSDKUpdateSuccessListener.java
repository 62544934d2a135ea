/*
 * Raw Play Services task success listener that casts each result to AppUpdateInfo and passes it to
 * the activity's static bridges. Action 0 starts an immediate update; any other value resumes a
 * developer-triggered update in progress.
 */
package com.dorberia.pentabitessentials.views;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class AppsKitSDKUpdateSuccessListener implements OnSuccessListener {

    public final int action;
    public final AppsKitSDKBaseActivity activity;

    public AppsKitSDKUpdateSuccessListener(AppsKitSDKBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Action 0 handles the update check after start, any other value resumes an in-progress update
    @Override
    public final void onSuccess(Object o) {
        switch (action) {
            case 0:
                // The cast throws ClassCastException if the task result is not an AppUpdateInfo.
                AppsKitSDKBaseActivity.deliverUpdateInfoForStart(activity, (AppUpdateInfo) o);
                break;
            default:
                AppsKitSDKBaseActivity.deliverUpdateInfoForResume(activity, (AppUpdateInfo) o);
        }
    }
}
