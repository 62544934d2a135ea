// Stand-in for AdColony's ad storage (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f1_2 {
    /** Full-screen ads by ad session id. */
    public final ConcurrentHashMap<String, u_2> c = new ConcurrentHashMap<>();
    /** Banner views by ad session id. */
    public final Map<String, l_2> g = new ConcurrentHashMap<>();
}
