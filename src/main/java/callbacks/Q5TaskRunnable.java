/*
 * Defers one of four static Q5 calls on the stored target: selector 0 runs b, 1 runs e, 2 runs c,
 * and any other value runs d.
 */
package callbacks;

import com.inmobi.media.Q5;

public final class Q5TaskRunnable implements Runnable {
    public final int selector;
    public final Q5 target;

    public Q5TaskRunnable(Q5 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: Q5.b(target); break;
            case 1: Q5.e(target); break;
            case 2: Q5.c(target); break;
            default: Q5.d(target); break;
        }
    }
}
