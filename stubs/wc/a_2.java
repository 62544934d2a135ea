// Stand-in for a permission-request library internal type (obfuscated name, not served): only what the app calls.
package wc;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The scope a permission callback gets to talk to the user about the denied permissions. a sends the user to this
 * app's settings page on the positive button; b asks again (retry) on it. The negative button only closes the dialog.
 */
public class a_2 {
    public final FragmentActivity activity;
    public final Runnable retry;

    public a_2(FragmentActivity activity, Runnable retry) {
        this.activity = activity;
        this.retry = retry;
    }

    public void a(String message, String positiveText, String negativeText, List permissions) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(negativeText, null)
                .show();
    }

    public void b(String message, String positiveText, String negativeText, List permissions) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (retry != null) {
                        retry.run();
                    }
                })
                .setNegativeButton(negativeText, null)
                .show();
    }
}
