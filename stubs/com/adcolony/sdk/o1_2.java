// Stand-in for AdColony's message to its ad layer (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

import android.util.Log;

public class o1_2 {
    public final int a;
    /** The message's payload. */
    public final j1 b;
    public final String c;

    public o1_2(int module, j1 payload, String type) {
        this.a = module;
        this.b = payload;
        this.c = type;
    }

    /** Sends the message; with no AdColony ad layer here there is nobody to receive it, so it is logged. */
    public void b() {
        Log.d("AdColony", "message " + c + " " + b.a);
    }
}
