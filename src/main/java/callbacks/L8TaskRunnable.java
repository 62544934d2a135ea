/*
 * Runs a deferred static call on the stored L8: selector 0 invokes L8.b and any other value
 * invokes L8.a.
 */
package callbacks;

import com.inmobi.media.L8;

public final class L8TaskRunnable implements Runnable {
    public final int selector;
    public final L8 target;

    public L8TaskRunnable(L8 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: L8.b(target); break;
            default: L8.a(target); break;
        }
    }
}
