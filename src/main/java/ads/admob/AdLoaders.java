/*
 * Creates one shared instance of each ad loader and handler as static finals when the class is
 * first initialized, so every caller works against the same loader object and whatever ad state it
 * keeps.
 */
package ads.admob;

import com.dorberia.pentabitessentials.ads_manager.BannerAdNetworkHandler;

public abstract class AdLoaders {

    public final static InterstitialAdLoader interstitialLoader = new InterstitialAdLoader();

    /** The interstitial loader, under the name PageTransformer.loadInterstitialAd reads it by. */
    public final static InterstitialAdLoader fullScreenLoader = interstitialLoader;

    public final static RewardedAdLoader nativeLoader = new RewardedAdLoader();

    public final static AppOpenLoader appOpenLoader = new AppOpenLoader();

    public final static BannerAdNetworkHandler bannerLoader = new BannerAdNetworkHandler(1);

    public final static NativeAdManager rewardedLoader = new NativeAdManager();

}
