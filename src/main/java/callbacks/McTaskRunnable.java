/*
 * Defers a call on the stored Mc with three choices: selector 0 runs Mc.b, 1 runs Mc.a, and
 * anything else runs Mc.c.
 */
package callbacks;

import com.inmobi.media.Mc;

public final class McTaskRunnable implements Runnable {
    public final int selector;
    public final Mc target;

    public McTaskRunnable(Mc target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: Mc.b(target); break;
            case 1: Mc.a(target); break;
            default: Mc.c(target); break;
        }
    }
}
