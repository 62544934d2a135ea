// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

/** A result the SDK hands to f5_2. */
public class Ka {
}
