// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
