/*
 * Defers delivery of an ad request status to the stored Mc: selector 0 calls Mc.a and any other
 * value calls Mc.b, each with the target and the status.
 */
package callbacks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

public final class McStatusRunnable implements Runnable {
    public final int selector;
    public final Mc target;
    public final InMobiAdRequestStatus status;

    public McStatusRunnable(Mc target, InMobiAdRequestStatus status, int selector) {
        this.selector = selector;
        this.target = target;
        this.status = status;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: Mc.a(target, status); break;
            default: Mc.b(target, status); break;
        }
    }
}
