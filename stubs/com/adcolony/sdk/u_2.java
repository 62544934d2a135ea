// Stand-in for AdColony's full-screen ad (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

public class u_2 {
    /** Listener of this ad; may be null. */
    public Listener a;
    /** Whether a click may be reported. */
    public boolean m;

    public interface Listener {
        void onLeftApplication(u_2 ad);

        void onClicked(u_2 ad);
    }
}
