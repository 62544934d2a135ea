/*
 * Defers a static Q0 call that takes the stored Q0 and Ya; selector 0 runs Q0.b and every other
 * value runs Q0.c.
 */
package callbacks;

import com.inmobi.media.Q0;
import com.inmobi.media.Ya;

public final class Q0YaRunnable implements Runnable {
    public final int selector;
    public final Q0 target;
    public final Ya ya;

    public Q0YaRunnable(Q0 target, Ya ya, int selector) {
        this.selector = selector;
        this.target = target;
        this.ya = ya;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: Q0.b(target, ya); break;
            default: Q0.c(target, ya); break;
        }
    }
}
