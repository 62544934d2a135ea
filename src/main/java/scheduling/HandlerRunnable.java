package scheduling;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;

import ads.cp.AdActivityHolder;
import ads.cp.AdCloseRunnable;

/**
 * Kind 1: the cross-promotion ad screen's close count-down. Each run shows the seconds left in the
 * counter and runs again a second later on the same handler; at zero the counter is hidden and the
 * close icon shown, and tapping the close frame logs the close and finishes the screen. A stopped
 * instance (or a destroyed screen) does nothing.
 */
public final class HandlerRunnable implements Runnable {
    public final CPAdActivity activity;
    public final Handler handler;
    public boolean stopped;
    public final int kind;

    public HandlerRunnable(CPAdActivity activity, Handler handler, boolean stopped, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.stopped = stopped;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (stopped || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.setCountDownSeconds(activity.getCountDownSeconds() - 1);
        int secondsLeft = activity.getCountDownSeconds();
        TextView counter = (TextView) activity.binding.counter;
        if (secondsLeft > 0) {
            counter.setVisibility(View.VISIBLE);
            counter.setText(String.valueOf(secondsLeft));
            handler.postDelayed(this, 1000L);
            return;
        }
        stopped = true;
        counter.setVisibility(View.GONE);
        ((ImageView) activity.binding.accessory1).setVisibility(View.VISIBLE);
        ((View) activity.binding.delayedFrame).setOnClickListener(
                v -> new AdCloseRunnable(new AdActivityHolder(activity, 0), 1).run());
    }
}
