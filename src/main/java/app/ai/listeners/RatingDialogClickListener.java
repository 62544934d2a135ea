/*
 * Handles buttons in AiMainActivity dialogs, chosen by kind. Kind 0 submits a rating: it stores
 * IS_RATING_ASKED, then either opens the rate-us action and logs RATE_ON_GOOGLE_PLAY, or logs
 * RATE_LESS_THAN_4 and shows a thank-you toast. Kind 1 launches the image-only media picker, and
 * any other kind shows a coming-soon toast. Each branch dismisses the dialog last.
 */
package app.ai.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.appboilerplate.ai_module.AiMainActivity;
import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import analytics.AdsSdkHelper;
import ids.AppIdHelper;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final int kind;

    public final AiMainActivity activity;
    public final AlertDialog dialog;

    public RatingDialogClickListener(AiMainActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        AiMainActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = AiMainActivity.DEFAULT_INT;
                // The flag is saved before branching, so the prompt counts as asked whatever score
                // the user gave.
                PreferenceStore.getAppInstance().saveBoolean("IS_RATING_ASKED", true);
                // The test is strictly greater than 4: a rating of 4.5 goes to the rate-us action,
                // while exactly 4.0 takes the else branch and only gets the toast.
                if (activity.userRating > 4.0f) {
                    AppsKitSDKUtils.actionOnRateUs(activity);
                    // The event name combines the id for the activity's screen, the DIALOG_BTN
                    // type and the button label.
                    AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.getId(activity.screen), AppsKitSDKEventType.DIALOG_BTN, "RATE_ON_GOOGLE_PLAY"));
                } else {
                    AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.getId(activity.screen), AppsKitSDKEventType.DIALOG_BTN, "RATE_LESS_THAN_4"));
                    AppsKitSDKUtils.makeToast(activity.getString(R.string.thanks_you_for_rating_us));
                }
                dialog.dismiss();
                break;
            case 1:
                // ImageOnly limits the photo picker to images; the chosen item arrives at whatever
                // callback pickMediaLauncher was registered with.
                PickVisualMediaRequest from1 = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build();
                activity.pickMediaLauncher.launch(from1);
                dialog.dismiss();
                break;
            default:
                int defaultInt = AiMainActivity.DEFAULT_INT;
                AppsKitSDKUtils.makeToast(activity.getString(R.string.this_feature_is_coming_soon));
                dialog.dismiss();
                break;
        }
    }
}
