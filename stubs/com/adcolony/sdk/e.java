// Stand-in for AdColony's task runnable (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

import android.util.Log;

public class e implements Runnable {
    public final String a;
    public final int b;

    public e(String payload, int kind) {
        this.a = payload;
        this.b = kind;
    }

    @Override
    public void run() {
        // No AdColony ad layer here to hand the payload to.
        Log.d("AdColony", "task " + b + " " + a);
    }
}
