/*
 * Defers one of three static Ya calls on the stored target: selector 0 runs Ya.c, 1 runs Ya.a, and
 * any other value runs Ya.b.
 */
package callbacks;

import com.inmobi.media.Ya;

public final class YaTaskRunnable implements Runnable {
    public final int selector;
    public final Ya target;

    public YaTaskRunnable(Ya target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: Ya.c(target); break;
            case 1: Ya.a(target); break;
            default: Ya.b(target); break;
        }
    }
}
