/*
 * Builds one shared instance each of the interstitial, rewarded, app-open and banner loaders in a
 * static initializer that runs when the class is first used. The first three loaders get a fresh
 * HashMap for their listener or loaded-ad table before being published in the final fields. The
 * banner handler is stored as constructed.
 */
package ads.max;

import com.dorberia.pentabitessentials.ads_manager.BannerAdNetworkHandler;
import com.dorberia.pentabitessentials.ads_manager.InterstitialAdLoader;

import java.util.HashMap;

import ads.helium.HeliumRewardedLoader;

public final class AdsRegistry {

    public static final AdsRegistry INSTANCE = new AdsRegistry();
  public static final InterstitialAdLoader mediationStore;
  public static final HeliumRewardedLoader cacheStore;
  public static final MaxAppOpenManager appOpenManager;
    public static final BannerAdNetworkHandler bannerManager;

  public AdsRegistry() {
  }

  static {
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(2);

        interstitialAdLoader.listeners = new HashMap();
    mediationStore = interstitialAdLoader;
    HeliumRewardedLoader heliumRewardedLoader = new HeliumRewardedLoader(1);
    HashMap loadedAdsMap = new HashMap();

    heliumRewardedLoader.loadedAds = loadedAdsMap;
    cacheStore = heliumRewardedLoader;
    MaxAppOpenManager maxAppOpenManager = new MaxAppOpenManager();
    HashMap appOpenAdsMap = new HashMap();
    // MaxAppOpenManager.loadAd writes into loadedAds without creating it, so the map has to be in
    // place before any app-open load.
    maxAppOpenManager.loadedAds = appOpenAdsMap;
    appOpenManager = maxAppOpenManager;
    BannerAdNetworkHandler manager = new BannerAdNetworkHandler(3);

    bannerManager = manager;
  }
}
