/*
 * Runs one of two lifecycle steps of the custom ad screen, chosen by mode. Mode 0 runs once the ad
 * image is in place: it tells the activity's ad session if one exists, logs a shown event, makes
 * the ad image clickable through AdClickListener mode 2, and after 500 ms posts AdLoadRunnable
 * mode 1 to the main thread. Any other mode logs a close event and finishes the activity. The
 * activity is reached through the holder's activity field and cast to CPAdActivity on each use.
 */
package ads.cp;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;

import analytics.AdsSdkHelper;

public final class AdCloseRunnable implements Runnable {
    public final int mode;
    public final AdActivityHolder owner;

    public AdCloseRunnable(AdActivityHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // adSession may be null, so the callback is skipped in that case.
                if (((CPAdActivity)owner.activity).adSession != null) {
                    ((CPAdActivity)owner.activity).adSession.onAdShown();
                }
                // Third bundle argument is 2 for this shown event, against 3 for a click and 5 for
                // a close; the other arguments match.
                AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                                2,
                                ((CPAdActivity)owner.activity).getIntent().getStringExtra("PLACE_HOLDER"),
                                2,
                                2,
                                "Sample Studio",
                                null,
                                "CP",
                                "USD",
                                null,
                                ((CPAdActivity)owner.activity).getIntent().getStringExtra("CP_NAME")
                        )
                );
                ((ImageView) ((CPAdActivity)owner.activity).binding.adImage).setOnClickListener(
                        new AdClickListener((CPAdActivity)owner.activity, 2)
                );
                // After the 500 ms delay, AdLoadRunnable mode 1 shows the delayed frame; the image
                // is already clickable before that happens.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new AdLoadRunnable((CPAdActivity)owner.activity, 1),
                        500L
                );
                break;
            default:
                // The close event is logged before finish() is called, using the same placement
                // and name extras.
                AnalyticsLogger.getInstance().reportAdEvent(
                        AdsSdkHelper.getDefaultInstance().buildFullAdBundle(
                                2,
                                ((CPAdActivity)owner.activity).getIntent().getStringExtra("PLACE_HOLDER"),
                                5,
                                2,
                                "Sample Studio",
                                null,
                                "CP",
                                "USD",
                                null,
                                ((CPAdActivity)owner.activity).getIntent().getStringExtra("CP_NAME")
                        )
                );

                ((CPAdActivity)owner.activity).finish();
                break;
        }

    }
}
