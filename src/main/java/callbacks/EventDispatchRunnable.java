/*
 * Defers a call to one of two n0_2.a overloads, passing the stored target, time, flag and
 * listener; the selector decides how the KeyEvent.Callback is cast.
 */
package callbacks;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.La;
import com.inmobi.media.Ya;

public final class EventDispatchRunnable implements Runnable {
    public final int selector;
    public final com.inmobi.media.n0_2 target;
    /**
     * Declared only as KeyEvent.Callback; run narrows it according to selector.
     */
    public final KeyEvent.Callback callback;
    public final long time;
    public final boolean flag;
    public final La listener;

    public EventDispatchRunnable(
            com.inmobi.media.n0_2 target,
            KeyEvent.Callback callback,
            long time,
            boolean flag,
            La listener,
            int selector) {
        this.selector = selector;
        this.target = target;
        this.callback = callback;
        this.time = time;
        this.flag = flag;
        this.listener = listener;
    }

    @Override public final void run() {
        // Selector 0 needs the callback to be an Activity, and any other selector casts it to Ya;
        // a callback of the wrong type throws ClassCastException when the task runs.
        switch (selector) {
            case 0: {
                boolean currentFlag = flag;
                La currentListener = listener;
                com.inmobi.media.n0_2.a(target,
                        (Activity) callback, time, currentFlag, currentListener);
                break;
            }
            default: {
                Ya ya = (Ya) callback;
                long currentTime = time;
                boolean currentFlag = flag;
                La currentListener = listener;
                com.inmobi.media.n0_2.a(target, ya, currentTime, currentFlag, currentListener);
                break;
            }
        }
    }
}
