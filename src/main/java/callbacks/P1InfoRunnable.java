/*
 * Defers passing ad metadata to the stored P1: selector 0 calls P1.z and any other value calls
 * P1.y, each with the target and the info.
 */
package callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1;

public final class P1InfoRunnable implements Runnable {
    public final int selector;
    public final P1 target;
    public final AdMetaInfo info;

    public P1InfoRunnable(P1 target, AdMetaInfo info, int selector) {
        this.selector = selector;
        this.target = target;
        this.info = info;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: P1.z(target, info); break;
            default: P1.y(target, info); break;
        }
    }
}
