// Stand-in for AdColony's system-message handler (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

public class u3_2 {
    public final Object a;
    public final int b;

    public u3_2(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }
}
