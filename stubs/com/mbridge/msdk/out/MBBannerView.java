// Stand-in for Mintegral SDK internals (not served): only what the app calls.
package com.mbridge.msdk.out;

/** A banner ad slot. */
public class MBBannerView {
    public boolean released;

    public void release() {
        released = true;
    }
}
