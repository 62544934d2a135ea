// Stand-in for an ad SDK mediation adapter's rewarded ad (obfuscated name, not served): only what the app calls.
package ud;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** A rewarded ad shown through mediation; c is told when the user earns the reward. */
public class k_2 {
    public MediationRewardedAdCallback c;
}
