// Stand-in for AdColony's banner view (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

public class l_2 {
    private m_2 listener;
    /** Whether a click may be reported. */
    public boolean o;

    public m_2 getListener() {
        return listener;
    }
}
