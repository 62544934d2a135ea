/*
 * Runs a deferred call on the stored g6_2 target: selector 0 calls g6_2.b and any other value
 * calls g6_2.a.
 */
package callbacks;

import com.inmobi.media.g6_2;

public final class G6TaskRunnable implements Runnable {
    public final int selector;
    public final g6_2 target;

    public G6TaskRunnable(g6_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: g6_2.b(target); break;
            default: g6_2.a(target); break;
        }
    }
}
