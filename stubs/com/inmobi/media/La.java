// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

/** Listener told about an ad shown in an activity. */
public class La {
}
