/*
 * Defers a static d8_2 call on a weak reference: selector 0 runs d8_2.b and any other value runs
 * d8_2.a; unlike its sibling classes, the constructor takes the selector first.
 */
package callbacks;

import com.inmobi.media.d8_2;

import java.lang.ref.WeakReference;

public final class WeakRefTaskRunnable implements Runnable {
    public final int selector;
    public final WeakReference reference;

    public WeakRefTaskRunnable(int selector, WeakReference reference) {
        this.selector = selector;
        this.reference = reference;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: d8_2.b(reference); break;
            default: d8_2.a(reference); break;
        }
    }
}
