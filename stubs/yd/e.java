// Stand-in for an ad SDK mediation adapter's rewarded ad (obfuscated name, not served): only what the app calls.
package yd;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** A rewarded ad shown through mediation; c is told when the user earns the reward. */
public class e {
    public MediationRewardedAdCallback c;
}
