// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
