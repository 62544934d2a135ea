/*
 * Handles taps on the custom ad screen, with the behavior picked by a mode fixed at construction.
 * Mode 0 reveals the privacy-policy text, mode 1 opens a fixed privacy-policy page with an
 * ACTION_VIEW intent, and any other mode logs a click event and then opens the link carried in the
 * activity's launch intent.
 */
package ads.cp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;

import analytics.AdsSdkHelper;

public final class AdClickListener implements View.OnClickListener {
    public final CPAdActivity activity;
    public final int mode;

    public AdClickListener(CPAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // AdLoadRunnable attaches modes 0 and 1 to the info icon and the privacy text, and
        // AdCloseRunnable attaches mode 2 to the ad image.
        switch (mode) {
            case 0:
                ((TextView) activity.binding.privacyPolicyText).setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.samplestudio.example/privacy-policy")));
                break;
            default:
                // The click is logged before the view intent starts, with the same bundle
                // arguments as the shown and close events except the third one, which is 3 here.
                AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                                2,
                                activity.getIntent().getStringExtra("PLACE_HOLDER"),
                                3,
                                2,
                                "Sample Studio",
                                null,
                                "CP",
                                "USD",
                                null,
                                activity.getIntent().getStringExtra("CP_NAME")
                        )
                );
                // The target comes only from the AD_CLICK_ACTION extra set by whoever launched the
                // activity.
                String link = activity.getIntent().getStringExtra("AD_CLICK_ACTION");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                break;
        }
    }
}
