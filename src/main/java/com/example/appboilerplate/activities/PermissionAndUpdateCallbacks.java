/*
 * Gathers MainActivity's callbacks for runtime permissions and in-app updates in one object. The
 * permission side shows a detail dialog and a manual-grant dialog through the given
 * PermissionDialogPresenter, each with the activity's localized message, OK and cancel texts, and
 * shows a short toast when the result is a denial. The update side reads a Play Core AppUpdateInfo
 * and launches or resumes an immediate update via activity.appUpdateManager, whose result returns
 * to MainActivity under request code 1100.
 */
package com.example.appboilerplate.activities;

import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import permissioncallbacks.PermissionDeniedListener;
import permissioncallbacks.PermissionDetailsListener;
import permissioncallbacks.PermissionRationaleListener;
import dialog.PermissionDialogPresenter;
import permissionresult.PermissionResultListener;

public final class PermissionAndUpdateCallbacks implements OnSuccessListener, PermissionResultListener, PermissionRationaleListener, PermissionDetailsListener, PermissionDeniedListener {

    // 0: start the update flow when an update is available | otherwise: resume an update already in progress
    public final int mode;
    public final MainActivity activity;

    public PermissionAndUpdateCallbacks(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void showPermissionDetails(PermissionDialogPresenter presenter, List permissions) {
        presenter.showDetailDialog(
                activity.getString(R.string.permission_detail),
                activity.getString(R.string.ok_text),
                activity.getString(R.string.cancel),
                permissions
        );
    }

    @Override
    public void showRationaleDialog(PermissionDialogPresenter presenter, ArrayList permissions) {
        presenter.showManualGrantDialog(
                activity.getString(R.string.allow_permissions_manually),
                activity.getString(R.string.ok_text),
                activity.getString(R.string.cancel),
                permissions
        );
    }

    @Override
    public void onPermissionResult(boolean isGranted) {
        // A granted result is silent; only a denial gives feedback, and no new request is started
        // here.
        if (!isGranted) {
            Toast.makeText(activity, activity.getString(R.string.some_permission_denied), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Object result) {
        com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
        if (mode == 0) {
            // Availability 2 is UPDATE_AVAILABLE and type 1 is AppUpdateType.IMMEDIATE; an update
            // Play does not allow as immediate is ignored, and a failed launch is only printed.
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
            // Availability 3 is a developer-triggered update already in progress, which is resumed
            // as an immediate update.
            if (updateInfo.updateAvailability() == 3) {
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, 1100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
