/*
 * Defers a static O0 call with the stored Q0 and weak reference; selector 0 runs O0.b and any
 * other value runs O0.a. The referent may be cleared before the task runs.
 */
package callbacks;

import com.inmobi.media.O0;
import com.inmobi.media.Q0;

import java.lang.ref.WeakReference;

public final class O0QueueRunnable implements Runnable {
    public final int selector;
    public final Q0 target;
    public final WeakReference reference;

    public O0QueueRunnable(Q0 target, WeakReference reference, int selector) {
        this.selector = selector;
        this.target = target;
        this.reference = reference;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: O0.b(target, reference); break;
            default: O0.a(target, reference); break;
        }
    }
}
