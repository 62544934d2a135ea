package ads.admob;

import com.dorberia.pentabitessentials.ads_manager.AppOpenAdLoader;

/**
 * AdMob's app-open store: per-unit states and the load gate (loadAd, readyToLoad) are
 * AppOpenAdLoader's.
 */
public final class AppOpenLoader extends AppOpenAdLoader {
}
