// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

/** Owner of an animated ad view. */
public class I7 {
}
