/*
 * Moves the custom ad screen from loading to display. Mode 0 hides the loading layout, shows the
 * ad image and content, wires the info icon and privacy text to AdClickListener modes 0 and 1,
 * then loads the image from the LOAD_AD_IMAGE_PATH extra into the ad image view unless the
 * activity is already destroyed, passing a new AdActivityHolder with mode 0 into the load chain.
 * Any other mode shows the delayed frame and posts a HandlerRunnable on the main looper.
 */
package ads.cp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;

import caching.CacheStrategy;
import scheduling.HandlerRunnable;

public final class AdLoadRunnable implements Runnable {
    public final int mode;
    public final CPAdActivity activity;

    public AdLoadRunnable(CPAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((LinearLayout) activity.binding.loadingLayout).setVisibility(View.GONE);
                ((ImageView) activity.binding.adImage).setVisibility(View.VISIBLE);
                ((LinearLayout) activity.binding.adContentLayout).setVisibility(View.VISIBLE);

                ((ImageView) activity.binding.infoIcon).setOnClickListener(new AdClickListener(activity, 0));
                ((TextView) activity.binding.privacyPolicyText).setOnClickListener(new AdClickListener(activity, 1));

                // No image load is started for a destroyed activity; finish() is called instead,
                // and any exception from it is printed and swallowed.
                if (activity.isDestroyed()) {
                    try {
                        activity.finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    com.bumptech.glide.b_2.b(activity).e(activity).m(activity.getIntent().getStringExtra("LOAD_AD_IMAGE_PATH")).D(
                            new AdActivityHolder(activity, 0)
                    ).e(CacheStrategy.CONFIGURED).B((ImageView) activity.binding.adImage);
                }

                break;
            default:
                ((FrameLayout) activity.binding.delayedFrame).setVisibility(View.VISIBLE);
                Handler handler = new Handler(Looper.getMainLooper());
                // The same handler that posts the runnable is handed to it along with the
                // activity.
                handler.post(new HandlerRunnable(activity, handler, false, 1));
                break;
        }
    }
}
