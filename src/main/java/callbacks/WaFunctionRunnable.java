/*
 * Defers a call that pairs a Kotlin Function1 with a wa_2 value: selector 0 goes to qa_2.a, 1 goes
 * to wa_2.a, and any other value goes to wa_2.b.
 */
package callbacks;

import com.inmobi.media.qa_2;
import com.inmobi.media.wa_2;

import kotlin.jvm.functions.Function1;

public final class WaFunctionRunnable implements Runnable {
    public final int selector;
    public final Function1 function;
    public final wa_2 wa;

    public WaFunctionRunnable(Function1 function, wa_2 wa, int selector) {
        this.selector = selector;
        this.function = function;
        this.wa = wa;
    }

    @Override public final void run() {
        switch (selector) {
            case 0: qa_2.a(function, wa); break;
            case 1: wa_2.a(function, wa); break;
            default: wa_2.b(function, wa); break;
        }
    }
}
