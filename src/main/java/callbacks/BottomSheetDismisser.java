package callbacks;

import ads.AdEventListener;
import ads.helium.HeliumInterstitialListener;

/**
 * Work posted to the UI thread by an ad listener, chosen by kind. Kind 20: a Helium interstitial
 * has loaded and is stored; its request's listener, if any, is told the ad is ready.
 */
public final class BottomSheetDismisser implements Runnable {
    public final Object owner;
    public final int kind;

    public BottomSheetDismisser(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            AdEventListener listener = ((HeliumInterstitialListener) owner).adAdapter;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }
}
