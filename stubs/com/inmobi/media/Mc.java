// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;
import java.util.Map;

/** An ad unit's listener bridge; its static steps are the SDK's own and do nothing in the stand-in. */
public class Mc {
    public static void a(Mc target) {
    }

    public static void b(Mc target) {
    }

    public static void c(Mc target) {
    }

    public static void a(Mc target, Map map) {
    }

    public static void b(Mc target, Map map) {
    }

    public static void a(Mc target, InMobiAdRequestStatus status) {
    }

    public static void b(Mc target, InMobiAdRequestStatus status) {
    }
}
