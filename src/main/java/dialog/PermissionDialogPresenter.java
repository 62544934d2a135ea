package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Shows the dialogs of a permission request: the reason dialog (its positive button asks again)
 * and the settings dialog (its positive button opens the app's settings page).
 */
public final class PermissionDialogPresenter {
    public final Activity activity;
    public final Runnable requestAgain;

    public PermissionDialogPresenter(Activity activity, Runnable requestAgain) {
        this.activity = activity;
        this.requestAgain = requestAgain;
    }

    public void showReasonDialog(String message, String positiveText, String negativeText, List permissions) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> requestAgain.run())
                .setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void showSettingsDialog(String message, String positiveText, String negativeText, List permissions) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Explains why the permissions are needed; the positive button asks again. */
    public void showDetailDialog(String message, String positiveText, String negativeText, List permissions) {
        showReasonDialog(message, positiveText, negativeText, permissions);
    }

    /** Asks the user to grant the permissions by hand; the positive button opens the app's settings. */
    public void showManualGrantDialog(String message, String positiveText, String negativeText, List permissions) {
        showSettingsDialog(message, positiveText, negativeText, permissions);
    }
}
