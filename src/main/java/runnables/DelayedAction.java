package runnables;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action on the main thread after a delay in milliseconds.
 */
public final class DelayedAction implements Runnable {
    public final Runnable action;
    public final long delayMillis;

    public DelayedAction(Runnable action, long delayMillis) {
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }
}
