/*
 * Acts as all three callbacks of one storage-permission request made for an AiWallpaperActivity.
 * The explain-reason and forward-to-settings steps each show a dialog with OK and cancel buttons.
 * The final result either starts the rewarded ad or toasts that a permission was denied.
 */
package com.example.appboilerplate.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import java.util.List;

import app.media2.EventDispatcher;
import permissions.PermissionRequest;

/**
 * The storage-permission callbacks of the AI wallpaper screen: explains the request, sends
 * permissions denied for good to the app's settings, and once granted goes on to the rewarded ad
 * that precedes the download.
 */
public final class ParentFragment implements PermissionRequest.ExplainReasonCallback,
        PermissionRequest.ForwardToSettingsCallback, PermissionRequest.RequestCallback {
    public final AiWallpaperActivity activity;

    public ParentFragment(AiWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExplainReason(PermissionRequest request, List<String> deniedList) {
        // OK asks again, through the same request, for just the permissions still denied; cancel
        // only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.detail_reason_for_to_access_read_write_permission)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> request.requestNow(deniedList))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onForwardToSettings(PermissionRequest request, List<String> deniedList) {
        // OK opens the system details page for this app's package, where permissions denied for
        // good can be granted by hand.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.allow_permissions_manually)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Any permission still denied stops the flow here; only a full grant moves on to the ad,
        // whose outcome goes to an EventDispatcher of kind 10 for this activity.
        if (allGranted) {
            AdsHelper.showRewardedAdForActivity(activity, new EventDispatcher(activity, 10));
        } else {
            AppsKitSDKUtils.makeToast(activity.getString(R.string.some_permission_denied));
        }
    }
}
