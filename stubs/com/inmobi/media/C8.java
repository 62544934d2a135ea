// Stand-in for InMobi SDK internals (not served under these names): only what the app calls.
package com.inmobi.media;

/** An SDK value handed to a scheduled step. */
public class C8 {
}
