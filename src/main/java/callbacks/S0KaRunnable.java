/*
 * Defers a call to s_2.b when selector is 0, or to s_2.d for any other value, passing the stored
 * f5_2 and Ka.
 */
package callbacks;

import com.inmobi.media.Ka;
import com.inmobi.media.f5_2;

public final class S0KaRunnable implements Runnable {
    public final int selector;
    public final f5_2 f5;
    public final Ka ka;

    public S0KaRunnable(f5_2 f5, Ka ka, int selector) {
        this.selector = selector;
        this.f5 = f5;
        this.ka = ka;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: com.inmobi.media.s_2.b(f5, ka); break;
            default: com.inmobi.media.s_2.d(f5, ka); break;
        }
    }
}
