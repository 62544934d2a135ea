/*
 * Handles the buttons of an AlertDialog shown over MainCutOutActivity, and each listener is bound
 * to one action by kind. Kind 0 shows a rewarded ad whose CutOutListener resumes the activity.
 * Kind 1 opens UpdatedSubscriptionActivity, and any other kind hides the top and bottom controls
 * and closes the activity. Every branch dismisses the dialog.
 */
package app.ai.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MainCutOutActivity activity;
    public final AlertDialog dialog;

    public DialogClickListener(MainCutOutActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainCutOutActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = MainCutOutActivity.DEFAULT_INDEX;
                activity.getClass();
                // The ad is requested before the dialog closes, and the activity only continues
                // once CutOutListener receives a video event.
                AdsHelper.showRewardedAdForActivity(activity, new CutOutListener(activity));
                dialog.dismiss();
                break;
            case 1:
                int i2 = MainCutOutActivity.DEFAULT_INDEX;
                activity.getClass();
                Intent intent = new Intent(activity, UpdatedSubscriptionActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
                break;
            default:
                activity.bottomControls.setVisibility(View.GONE);
                activity.topControls.setVisibility(View.GONE);
                // The dialog is dismissed before finish so it is not left attached to a finishing
                // activity's window.
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
