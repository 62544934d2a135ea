/*
 * Defers a static call on the stored Mc with the stored map: selector 0 runs Mc.a and every other
 * value runs Mc.b, each receiving the same map reference.
 */
package callbacks;

import com.inmobi.media.Mc;

import java.util.Map;

public final class McMapRunnable implements Runnable {
    public final int selector;
    public final Mc target;
    public final Map map;

    public McMapRunnable(Mc target, Map map, int selector) {
        this.selector = selector;
        this.target = target;
        this.map = map;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: Mc.a(target, map); break;
            default: Mc.b(target, map); break;
        }
    }
}
