/*
 * Holds one shared instance each of an interstitial loader, a rewarded loader and a banner handler
 * for Helium. All are created once in the static initializer. The interstitial and rewarded
 * loaders get fresh empty maps before being published to the static fields.
 */
package ads.helium;

import com.dorberia.pentabitessentials.ads_manager.BannerAdNetworkHandler;
import com.dorberia.pentabitessentials.ads_manager.InterstitialAdLoader;

import java.util.HashMap;

public final class HeliumAdStores {

    public static final HeliumAdStores instance = new HeliumAdStores();

    public static final InterstitialAdLoader interstitialStore;

    public static final HeliumRewardedLoader rewardedStore;

    public static final BannerAdNetworkHandler bannerStore;

    static {
        InterstitialAdLoader interstitialLoader = new InterstitialAdLoader(1);
        interstitialLoader.listeners = new HashMap<>();
        interstitialStore = interstitialLoader;
        HeliumRewardedLoader rewardedLoader = new HeliumRewardedLoader(0);
        rewardedLoader.loadedAds = new HashMap<>();
        rewardedStore = rewardedLoader;
        bannerStore = new BannerAdNetworkHandler(2);
    }
}
