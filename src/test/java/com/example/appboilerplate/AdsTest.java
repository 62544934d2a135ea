/*
 * Exercises the app's ad layer under Robolectric. Before each test the SDK singletons, loader
 * states and preferences return to a fresh state. A test then installs a per-format network map
 * and per-placement unit lists through AdsData and hands in a positive licence reply. Finally it
 * drives real screens (credits, home, slider) and checks what AdsManager, the loaders' adStates
 * and the preferences hold. Configuration usually comes before a screen opens, so the screen's
 * delayed PRE_LOAD pass sees it. Each click first moves the clock two seconds, so the throttled
 * click listener accepts it.
 */
package com.example.appboilerplate;

import static com.dorberia.wallpaper.AppStart.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.ads_manager.AdsInitController;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.AppStart;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.BuyCoinActivity;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.MyCreditsActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonParser;
import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.admob.AdLoaders;
import ads.format.AdFormat;
import ads.format.AdsData;
import adstate.AdState;
import contentserver.ContentServer;
import ids.AppIdHelper;

/**
 * The ads layer over the ad-network stand-ins. The program ships no ad configuration (it is hidden in the code), so
 * it runs the no-config answers; the other tests hand AdsData a configuration of their own (plain maps: the network
 * of each format and the AdMob / Ad Manager unit ids by placement) and the SDK licence reply the code waits for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One content server, on a free port (0), is shared by every test in the class. The splash and
     * home flows fetch their rows from it.
     */
    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Order matters here: process singletons first, then ad state, then preferences. Each test
     * thus starts onboarded and pointed at this class's server, with no credits, click counts or
     * licence expiry left by an earlier test.
     */
    @Before
    public void noAdConfig() {
        com.dorberia.wallpaper.AppStart.freshProcess();
        // Also runs as @After, but calling it here means the very first test starts from the same
        // reset state as the rest.
        resetAds();
        // commit writes synchronously, so the cleared and new values are in place before any
        // screen or click rule reads them.
        prefs().edit().clear().putString("BASE_PATH", server.baseUrl()).putBoolean("IS_ONBOARDING_DONE", true).commit();
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0;
    }

    /** The SDK singletons outlive a test (and this class): back to what a fresh process holds. */
    @After
    public void resetAds() {
        // Every field reset below is shared state on the AdsManager singleton. A leftover licence
        // flag, click flag, interstitial timestamp or network choice would change the next test's
        // outcome.
        AdsManager ads = AdsManager.getInstance();
        ads.packageValid = false;
        ads.clickLogicEnabled = false;
        ads.lastInterstitialShownTime = 0;
        ads.networkByFormat = new EnumMap<>(AdFormat.class);
        ads.failoverNetworkByFormat = new EnumMap<>(AdFormat.class);
        ads.networkMaps.clear();
        ads.formatStates.clear();
        // Closes any loading dialog a rewarded or interstitial flow left open, since later tests
        // assert on loadingDialog.
        ads.dismissDialog();
        AdsData.INSTANCE.setAdmobAdsData(null);
        AdsData.INSTANCE.setGamAdsData(null);
        // Each loader's per-unit state map is emptied. Tests assert isEmpty() and get(unit) being
        // null, which a leftover entry from an earlier test would break.
        AdLoaders.interstitialLoader.adStates.clear();
        AdLoaders.nativeLoader.adStates.clear();
        AdLoaders.bannerLoader.adStates.clear();
        AdLoaders.rewardedLoader.adStates.clear();
        AdLoaders.appOpenLoader.adStates.clear();
        // Cleared with the rest, because every test that opens a screen relies on the base
        // activity's delayed ad load running again.
        FirebaseConfig.getInstance().delayedAdLoadScheduled = false;
    }

    /** The SDK licence server's positive reply, handed to the code's reply handler (its server stand-in refuses). */
    static void licensed() {
        // Passes a reply with a subscription id and a far-future expiry straight to the handler a
        // network reply would reach. The licence test below shows this stores EXPIRY_DATE and lets
        // banners show.
        new AdsInitController(AdsManager.getInstance(), 0).handleSubscriptionResponse(JsonParser.parseString(
                "{\"data\":{\"subscriptionId\":1,\"expiryDate\":\"2099-01-01T00:00:00.000Z\"}}"));
    }

    /** A configuration: each format's network (AdNetwork ids as the config JSON gives them) and the unit maps. */
    static void config(Map<String, Number> networkOnFormat, Map<AdFormat, Object> admob, Map<AdFormat, Object> gam) {
        // The raw casts hand these plain maps to whatever map types AdsData's setters declare.
        // Passing null for admob or gam leaves that network with no unit map at all.
        AdsData.INSTANCE.setAdmobAdsData((Map) admob);
        AdsData.INSTANCE.setGamAdsData((Map) gam);
        // Keys are AdFormat names as strings and values are numeric network ids; for example,
        // "BANNER" -> 1 sends banners to the network whose units are in the admob map.
        AdsData.INSTANCE.setNetworkOnAdFormatMap((Map) networkOnFormat);
    }

    /**
     * Builds {format: {placement: [ids]}}; for example, units(BANNER, "Home", "banner-unit") gives
     * {BANNER={Home=[banner-unit]}}. The id list is fixed-size, but the inner HashMap stays
     * mutable, so listed can add PRE_LOAD or POST_LOAD keys to it.
     */
    static Map<AdFormat, Object> units(AdFormat format, String placement, String... ids) {
        Map<String, Object> byPlacement = new HashMap<>();
        byPlacement.put(placement, Arrays.asList(ids));
        Map<AdFormat, Object> map = new EnumMap<>(AdFormat.class);
        map.put(format, byPlacement);
        return map;
    }

    /**
     * Runs only the main-looper tasks due at the current simulated time. Delayed tasks wait until
     * the clock has been advanced.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advancing 2 seconds before each click keeps ThrottledClickListener from dropping it as too
     * close to the previous one. The idle afterwards settles the click's ad flow and any activity
     * it starts.
     */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        idle();
    }

    /**
     * Builds the screen through create, start and resume. Callers then advance the clock and idle
     * so its delayed ad load runs.
     */
    static MyCreditsActivity openCredits() {
        // AiWallpaperClickAction opens the credits screen with a plain intent.
        return Robolectric.buildActivity(MyCreditsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCreditsActivity.class)).setup().get();
    }

    /** The event key ThrottledClickListener shows its interstitial for. */
    static String clickPlacement(int screenId, String eventName) {
        // Joins the screen tag, the BUTTON event prefix and the event name with underscores, the
        // same key the click's interstitial is looked up by.
        return AppIdHelper.getScreenTag(screenId) + "_" + AppsKitSDKEventType.BUTTON.getPrefix() + "_" + eventName;
    }

    static int credits() {
        // Reads 0 when the key is absent, which the cleared preferences guarantee at the start of
        // every test.
        return prefs().getInt("CREDITS_COUNT", 0);
    }

    /**
     * With no AdsData configuration, every call must still complete the caller's own action. The
     * reward is granted at once, the click navigates, and neither showBanner nor showNative adds a
     * view.
     */
    @Test
    public void withoutConfigEveryAdCallTakesItsNoAdAnswer() {
        MyCreditsActivity credits = openCredits();
        // Two seconds plus an idle lets the base activity's delayed load run. The isEmpty check
        // further down confirms it created no interstitial state.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle(); // the base activity's delayed ad load
        tap(credits.findViewById(R.id.watchAd));
        // One grant adds 10 credits, the same amount the rewarded-ad tests expect after a real
        // watch.
        assertEquals("no rewarded ad: the caller grants at once", 10, credits());
        assertNull("no wait dialog", AdsManager.getInstance().loadingDialog);
        tap(credits.findViewById(R.id.addCoins));
        Intent next = shadowOf(credits).getNextStartedActivity();
        assertEquals("the click goes on without an interstitial", BuyCoinActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdLoaders.interstitialLoader.adStates.isEmpty());

        // From here the licence is valid, so the empty frame shows that the missing configuration
        // alone keeps banners and natives out.
        licensed(); // a licence alone, still no configuration
        FrameLayout frame = new FrameLayout(credits);
        AdsManager.getInstance().showBanner(credits, frame, credits.getPlaceholder(), false, 0, null);
        AdsManager.getInstance().showNative(credits, frame, credits.getPlaceholder(), true, R.layout.custom_native_view, null);
        idle();
        assertEquals(0, frame.getChildCount());
    }
    /**
     * Runs the splash until it starts its next activity, allowing up to 8 simulated seconds for
     * the content fetch. Home is then built from that exact intent so it carries the splash's
     * extras.
     */
    static HomeDrawersActivity openHome() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        Intent home = AppStart.waitForNext(8000);
        return Robolectric.buildActivity(HomeDrawersActivity.class, home).setup().get();
    }

    /**
     * The placement comes from an unstarted slider's getPlaceholder, so the configured key matches
     * the one the real slider asks its banner for.
     */
    @Test
    public void aScreenWithABannerShowsTheStandInBannerInItsFrame() throws Exception {
        HomeDrawersActivity home = openHome();
        licensed();
        String placement = Robolectric.buildActivity(StaticWallpaperSliderActivity.class).get().getPlaceholder();
        config(Collections.<String, Number>singletonMap("BANNER", 1), units(AdFormat.BANNER, placement, "banner-unit"), null);

        // Any title in the home's wallpaper map works. openSearchResult starts the slider for it,
        // and that recorded intent is what gets built next.
        String title = home.wallpaperMap.keySet().iterator().next().toString();
        home.openSearchResult(title);
        Intent slider = shadowOf(home).getNextStartedActivity();
        StaticWallpaperSliderActivity screen = Robolectric.buildActivity(StaticWallpaperSliderActivity.class, slider).setup().get();
        idle();
        FrameLayout frame = screen.binding.bannerFrame;
        // Exactly one child, an AdView with the configured unit id. Its first child holds the test
        // ad's label.
        assertEquals(1, frame.getChildCount());
        AdView banner = (AdView) frame.getChildAt(0);
        assertEquals("banner-unit", banner.getAdUnitId());
        assertEquals("Test ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    /**
     * Shorthand for listed with "PRE_LOAD", marking the placement to be loaded in the screen's
     * delayed start pass.
     */
    static Map<AdFormat, Object> preloaded(Map<AdFormat, Object> map, AdFormat format, String placement) {
        return listed(map, format, "PRE_LOAD", placement);
    }

    /** The placement named in the format's PRE_LOAD (load at the start) or POST_LOAD (load again after a show) list. */
    static Map<AdFormat, Object> listed(Map<AdFormat, Object> map, AdFormat format, String list, String placement) {
        ((Map<String, Object>) map.get(format)).put(list, Collections.singletonList(placement));
        // Returns the same map, so calls nest (units, then preloaded, then listed with
        // "POST_LOAD") and all edit one inner placement map. It throws NullPointerException if map
        // has no entry for format.
        return map;
    }

    @Test
    public void countedClicksShowTheInterstitialAndThePlacementsNextOneAndItsCallbacksRun() {
        licensed();
        String placement = clickPlacement(23, "addCoins");
        config(Collections.<String, Number>singletonMap("INTERSTITIAL", 1), listed(preloaded(units(AdFormat.INTERSTITIAL,
                placement, "interstitial-unit"), AdFormat.INTERSTITIAL, placement), AdFormat.INTERSTITIAL, "POST_LOAD", placement), null);
        // An interstitial at the 3rd click, then every 2nd (CLKS_TO_START_ADS 1, CLKS_TO_ADS 2).
        prefs().edit().putInt("CLKS_TO_START_ADS", 1).putInt("CLKS_TO_ADS", 2).commit();
        MyCreditsActivity credits = openCredits();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle(); // the base activity's delayed load of the PRE_LOAD placements
        // The unit's adObject is filled by the delayed PRE_LOAD pass before any click happens.
        assertNotNull("preloaded", AdLoaders.interstitialLoader.adStates.get("interstitial-unit").adObject);

        // Clicks 1 and 2 only count. Only the third reaches the rule's first counted click, where
        // the preloaded interstitial shows and closes within tap's idle.
        tap(credits.findViewById(R.id.addCoins));
        tap(credits.findViewById(R.id.addCoins));
        assertEquals("no interstitial before the counted click", 0, AdsManager.getInstance().lastInterstitialShownTime);
        tap(credits.findViewById(R.id.addCoins));
        assertTrue("dismissal stamped by InterstitialAdCallback", AdsManager.getInstance().lastInterstitialShownTime > 0);
        assertEquals(AdState.DISMISSED, AdsManager.getInstance().formatStates.get(AdFormat.INTERSTITIAL).state);
        // NO_OF_CLICKS counts every click, whether or not it showed an ad, so three taps leave 3.
        assertEquals(3, prefs().getInt("NO_OF_CLICKS", 0));
        // The interstitial's close runs the click's action, so BuyCoinActivity is started even
        // though an ad came first.
        Intent next = shadowOf(credits).getNextStartedActivity();
        assertEquals("the click's own action still runs", BuyCoinActivity.class.getName(), next.getComponent().getClassName());

        // POST_LOAD: the placement's next ad loads once this one is gone; the rule's next counted click shows it.
        assertNotNull("loaded again", AdLoaders.interstitialLoader.adStates.get("interstitial-unit").adObject);
        // Each tap moved the clock 2 seconds, so a later show stamps a strictly larger time than
        // this one.
        long first = AdsManager.getInstance().lastInterstitialShownTime;
        tap(credits.findViewById(R.id.addCoins));
        assertEquals("not at the 4th click", first, AdsManager.getInstance().lastInterstitialShownTime);
        tap(credits.findViewById(R.id.addCoins));
        assertTrue("the second interstitial at the 5th", AdsManager.getInstance().lastInterstitialShownTime > first);
    }

    /**
     * The wait dialog appears synchronously at the click, before any load. A single idle then
     * carries the whole load-to-close chain.
     */
    @Test
    public void aRewardedAdGrantsWhatItsCallerGrantsOnce() {
        licensed();
        MyCreditsActivity credits = openCredits();
        // Configuration comes after the screen opens. The rewarded unit has no PRE_LOAD entry and
        // loads at the click instead.
        config(Collections.<String, Number>singletonMap("REWARDED", 1), units(AdFormat.REWARDED, credits.getPlaceholder(), "rewarded-unit"), null);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        credits.findViewById(R.id.watchAd).performClick();
        assertNotNull("the wait dialog", AdsManager.getInstance().loadingDialog);
        idle(); // load → ready → show → reward → close
        assertEquals(10, credits());
        assertNull("the dialog closed for the ad", AdsManager.getInstance().loadingDialog);
        assertEquals(AdState.DISMISSED, AdsManager.getInstance().formatStates.get(AdFormat.REWARDED).state);
        // Ten simulated seconds outlast the dialog's timeout, so any pending grant would fire in
        // the next idle. The count must still read 10.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        idle(); // the dialog's timeout has nothing left to grant
        assertEquals(10, credits());
    }

    /**
     * Every format is configured and the rule matches each click (start 0, every 1). Only
     * setPurchased(true) can then explain that nothing loads, shows or waits.
     */
    @Test
    public void withAdsRemovedNoFormatShows() {
        licensed();
        MyCreditsActivity credits = openCredits();
        String placement = clickPlacement(23, "addCoins");
        Map<String, Number> networks = new HashMap<>();
        networks.put("INTERSTITIAL", 1);
        networks.put("REWARDED", 1);
        networks.put("BANNER", 1);
        Map<AdFormat, Object> admob = preloaded(units(AdFormat.INTERSTITIAL, placement, "interstitial-unit"), AdFormat.INTERSTITIAL, placement);
        admob.putAll(units(AdFormat.REWARDED, credits.getPlaceholder(), "rewarded-unit"));
        admob.putAll(units(AdFormat.BANNER, credits.getPlaceholder(), "banner-unit"));
        config(networks, admob, null);
        prefs().edit().putInt("CLKS_TO_START_ADS", 0).putInt("CLKS_TO_ADS", 1).commit();
        FirebaseConfig.getInstance().setPurchased(true); // as PurchasesListener does for a reported purchase

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        tap(credits.findViewById(R.id.addCoins));
        tap(credits.findViewById(R.id.watchAd));
        FrameLayout frame = new FrameLayout(credits);
        AdsManager.getInstance().showBanner(credits, frame, credits.getPlaceholder(), false, 0, null);
        idle();
        assertEquals("no interstitial", 0, AdsManager.getInstance().lastInterstitialShownTime);
        assertTrue("nothing loaded", AdLoaders.interstitialLoader.adStates.isEmpty() && AdLoaders.nativeLoader.adStates.isEmpty());
        assertEquals("no rewarded ad: granted at once", 10, credits());
        assertNull(AdsManager.getInstance().loadingDialog);
        assertEquals("no banner", 0, frame.getChildCount());
    }

    /**
     * Network 5 is primary for three formats, but its gam map only has units under
     * OTHER_PLACEMENT, while its PRE_LOAD lists name the tested placements. Each format's failover
     * list [1] points at the admob map, which does have them.
     */
    @Test
    public void noAdOnTheFormatsNetworkFallsOverToTheNext() {
        licensed();
        String placement = clickPlacement(23, "addCoins");
        String screen = Robolectric.buildActivity(MyCreditsActivity.class).get().getPlaceholder();
        // Ad Manager serves interstitials, banners and rewarded ads but has no unit for these placements; AdMob is
        // the failover of each.
        Map<String, Number> networks = new HashMap<>();
        Map<String, Object> failover = new HashMap<>();
        for (String format : new String[]{"INTERSTITIAL", "BANNER", "REWARDED"}) {
            networks.put(format, 5);
            failover.put(format, Collections.singletonList(1));
        }
        Map<AdFormat, Object> admob = units(AdFormat.INTERSTITIAL, placement, "interstitial-unit");
        admob.putAll(units(AdFormat.BANNER, screen, "banner-unit"));
        admob.putAll(units(AdFormat.REWARDED, screen, "rewarded-unit"));
        Map<AdFormat, Object> gam = preloaded(units(AdFormat.INTERSTITIAL, "OTHER_PLACEMENT", "gam-unit"), AdFormat.INTERSTITIAL, placement);
        gam.putAll(preloaded(units(AdFormat.BANNER, "OTHER_PLACEMENT", "gam-banner"), AdFormat.BANNER, screen));
        config(networks, admob, gam);
        AdsData.INSTANCE.setFailOverNetworkOnAdFormatMap((Map) failover);
        prefs().edit().putInt("CLKS_TO_START_ADS", 0).putInt("CLKS_TO_ADS", 1).commit();
        MyCreditsActivity credits = openCredits();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        // Both interstitial and banner states exist in the admob loaders, so the failover already
        // ran during the delayed start load.
        assertNotNull("loaded from the failover network", AdLoaders.interstitialLoader.adStates.get("interstitial-unit").adObject);
        assertNotNull("the banner too", AdLoaders.bannerLoader.adStates.get("banner-unit").adObject);
        tap(credits.findViewById(R.id.addCoins));
        assertTrue("shown from the failover network", AdsManager.getInstance().lastInterstitialShownTime > 0);

        // No network has another: the click goes on with no ad.
        AdsManager.getInstance().lastInterstitialShownTime = 0;
        // The only loaded interstitial was used by the previous click, and no POST_LOAD list asks
        // for another. This click therefore shows nothing and just navigates.
        tap(credits.findViewById(R.id.addCoins));
        assertEquals(0, AdsManager.getInstance().lastInterstitialShownTime);
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());

        FrameLayout frame = new FrameLayout(credits);
        AdsManager.getInstance().showBanner(credits, frame, screen, false, 0, null);
        idle();
        assertEquals("AdMob's banner shown", "banner-unit", ((AdView) frame.getChildAt(0)).getAdUnitId());
        // Rewarded has no PRE_LOAD entry and network 5 has no rewarded map, so the click's load
        // goes to the failover and grants the usual 10.
        tap(credits.findViewById(R.id.watchAd));
        assertEquals("AdMob's rewarded ad watched", 10, credits());
        assertEquals(AdState.DISMISSED, AdsManager.getInstance().formatStates.get(AdFormat.REWARDED).state);
    }
    @Test
    public void returningFromTheBackgroundShowsTheAppOpenAd() {
        // The manifest's androidx-startup provider starts ProcessLifecycleOwner on a device; Robolectric does not
        // create it by itself.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorberia.wallpaper.androidx-startup");
        // The licence and the app-open config must both be in place before the screen starts, so
        // its foreground transitions can act on them.
        licensed();
        // "APP_OPEN" serves as both the format and the placement key.
        config(Collections.<String, Number>singletonMap("APP_OPEN", 1), units(AdFormat.APP_OPEN, "APP_OPEN", "app-open-unit"), null);
        ActivityController<MyCreditsActivity> screen = Robolectric.buildActivity(MyCreditsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCreditsActivity.class)).setup();
        idle();
        // While the app has only just started, no app-open state exists at all; the ad is tied to
        // returning from the background.
        assertNull("none while the app stays in front", AdLoaders.appOpenLoader.adStates.get("app-open-unit"));

        // Pause and stop take the only activity away. The 30-second advance outlasts
        // ProcessLifecycleOwner's short delay before it dispatches the process-level stop.
        screen.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        idle(); // the process goes to the background
        // Restart and resume bring the process back to the foreground, and the following idle
        // loads, shows and closes the app-open ad.
        screen.restart().resume();
        idle();
        assertEquals("shown and closed", AdState.DISMISSED, AdsManager.getInstance().formatStates.get(AdFormat.APP_OPEN).state);
        // A null adObject after the show means the ad was used up and no replacement stayed
        // loaded.
        assertNull(AdLoaders.appOpenLoader.adStates.get("app-open-unit").adObject);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNativeAdFillsItsSlotInTheHomeRows() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        Intent homeIntent = AppStart.waitForNext(8000);
        // The licence and config arrive after the splash finished but before home is built, so
        // home's rows see them when they bind.
        licensed();
        // A slot after every wallpaper of a row (NATIVE_PLACEMENT_COUNT), and a native unit for the home screen.
        prefs().edit().putInt("NATIVE_PLACEMENT_COUNT", 1).commit();
        // Taken from an unstarted home instance, so the unit key matches what the real home screen
        // asks with.
        String placement = Robolectric.buildActivity(HomeDrawersActivity.class).get().getPlaceholder();
        config(Collections.<String, Number>singletonMap("NATIVE", 1), units(AdFormat.NATIVE, placement, "native-unit"), null);

        HomeDrawersActivity home = Robolectric.buildActivity(HomeDrawersActivity.class, homeIntent).setup().get();
        layout(home.binding.drawerRecyclerView);
        List<RecyclerView> rows = new ArrayList<>();
        collect(home.binding.drawerRecyclerView, RecyclerView.class, rows);
        for (RecyclerView row : rows) {
            // The outer list is skipped because collect also returns the root RecyclerView itself.
            if (row != home.binding.drawerRecyclerView) row.scrollToPosition(1); // the row's first slot
        }
        // The second layout binds the rows at their new positions, so the slot's native ad view
        // gets created.
        layout(home.binding.drawerRecyclerView);
        List<NativeAdView> ads = new ArrayList<>();
        collect(home.binding.drawerRecyclerView, NativeAdView.class, ads);
        assertFalse("a native ad in a row's slot", ads.isEmpty());
        NativeAdView ad = ads.get(0);
        // The headline and call-to-action texts come from the test ad that fills the native slot.
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Open", ((Button) ad.getCallToActionView()).getText().toString());
        // Having a parent shows the ad view was attached inside a row, not just created.
        assertNotNull(ad.getParent());
        AppStart.shoot(ad, "native_ad"); // headline and body readable on the dark background
    }

    /**
     * Measures exactly 1080x1920, whatever the window's size, then idles so adapters bind and
     * their posted ad work runs. This overload, taking a RecyclerView, is the one the home test
     * above calls.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
    }

    /**
     * A depth-first walk that adds the view itself when it matches, then each child in order. With
     * type RecyclerView the starting list is included too.
     */
    static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    @Test
    public void adsWaitForTheLicenceAndStopWhenItIsRefused() throws Exception {
        MyCreditsActivity credits = openCredits();
        config(Collections.<String, Number>singletonMap("BANNER", 1), units(AdFormat.BANNER, credits.getPlaceholder(), "banner-unit"), null);
        FrameLayout frame = new FrameLayout(credits);
        AdsManager.getInstance().showBanner(credits, frame, credits.getPlaceholder(), false, 0, null);
        idle();
        assertEquals("no licence reply (no token ships, so the check sends nothing): no banner", 0, frame.getChildCount());

        // The positive reply stores its expiry string under EXPIRY_DATE, a key the clear in
        // noAdConfig had removed.
        licensed();
        assertEquals("2099-01-01T00:00:00.000Z", prefs().getString("EXPIRY_DATE", null));
        AdsManager.getInstance().showBanner(credits, frame, credits.getPlaceholder(), false, 0, null);
        idle();
        assertEquals(1, frame.getChildCount());

        // The check asks the licence server again (as RemoteConfigFetchListener does once the licence expired): its
        // stand-in refuses whatever token it is sent, and the reply is read.
        licenceserver.LicenceServer licences = licenceserver.LicenceServer.start(0);
        // BASE_URL points the API client at the local licence server, and TOKEN is the value it
        // sends there.
        prefs().edit().putString("BASE_URL", licences.baseUrl()).putString("TOKEN", "unlicensed-install").commit();
        com.dorberia.pentabitessentials.api.ApiClient.INSTANCE.checkAppSubscriptionStatus(new AdsInitController(AdsManager.getInstance(), 0));
        // The reply arrives on another thread, so waitFor polls. Defaulting the id to 1 keeps the
        // wait going until the refusal has actually written 0.
        waitFor(() -> prefs().getInt("STORED_APP_SUBSCRIPTION_ID", 1) == 0 && !AdsManager.getInstance().packageValid);
        licences.stop();
        assertFalse(AdsManager.getInstance().packageValid);
        FrameLayout next = new FrameLayout(credits);
        AdsManager.getInstance().showBanner(credits, next, credits.getPlaceholder(), false, 0, null);
        idle();
        assertEquals("refused: no banner", 0, next.getChildCount());
    }

    @Test
    public void theClickRuleSpacesInterstitialsBySessionsAndDaysUpToTheirCaps() {
        // Interval 3 + min(5, 2) * 1 + min(1, 3) * 2 = 7 clicks, after the first 4.
        prefs().edit().putInt("CLKS_TO_START_ADS", 4).putInt("CLKS_TO_ADS", 3)
                .putInt("SESSION_COUNT", 5).putInt("INC_DEC_MAX_SESSIONS", 2).putInt("INC_DEC_CLKS_PER_SESSION", 1)
                .putInt("DAY_COUNT", 1).putInt("INC_DEC_MAX_DAYS", 3).putInt("INC_DEC_CLKS_PER_DAY", 2).commit();
        // Following the formula above: the first match is click 4 + 7 = 11, then every 7th, so 18
        // and 25 within 25 clicks.
        List<Integer> matched = new ArrayList<>();
        for (int click = 1; click <= 25; click++) {
            // Cleared before each increment, so the flag reports only whether this one click
            // matched the rule.
            AdsManager.getInstance().clickLogicEnabled = false;
            AdsHelper.incrementClickCount();
            if (AdsManager.getInstance().clickLogicEnabled) matched.add(click);
        }
        assertEquals(Arrays.asList(11, 18, 25), matched);
    }

    /** A picture for a promotion, written to a temp file (the promos' image paths). */
    static String promoImage() throws Exception {
        // Writes a 40x30 red PNG to a temp file removed when the JVM exits. Only its path goes
        // into the promo entry, and the sheet or ad screen loads the image from it.
        java.io.File file = java.io.File.createTempFile("promo", ".png");
        file.deleteOnExit();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Waits at most 10 real seconds. Each pass sleeps 20 ms so background threads can finish, then
     * advances 50 ms of simulated time on the main looper. The final assert fails with "timed out"
     * if the condition never held.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the screen's own delays run on
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A counted click whose interstitial units start with a promo marker ("FP" / "CP"). */
    static MyCreditsActivity creditsWithPromo(String marker) {
        // The unit id is the marker itself, so the loader treats this placement as a promotion.
        // Start 0 and every 1 make the first tap a counted click.
        licensed();
        String placement = clickPlacement(23, "addCoins");
        config(Collections.<String, Number>singletonMap("INTERSTITIAL", 1),
                preloaded(units(AdFormat.INTERSTITIAL, placement, marker), AdFormat.INTERSTITIAL, placement), null);
        prefs().edit().putInt("CLKS_TO_START_ADS", 0).putInt("CLKS_TO_ADS", 1).commit();
        MyCreditsActivity credits = openCredits();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle(); // the delayed PRE_LOAD load prepares the promo
        return credits;
    }

    /**
     * JUnit fixes no order between this and resetAds. This one covers promo lists, prepared
     * promos, the pending callback and the Helium store, which resetAds leaves alone.
     */
    @After
    public void noPromos() {
        AdLoaders.interstitialLoader.setFeaturePromoList(null);
        AdLoaders.interstitialLoader.setCrossPromoList(null);
        AdLoaders.interstitialLoader.getLoadedFeaturePromos().clear();
        AdLoaders.interstitialLoader.getLoadedCrossPromos().clear();
        AdsManager.getInstance().pendingInterstitialCallback = null;
        AdsData.INSTANCE.setHeliumAdsData(null);
        ads.helium.HeliumAdStores.interstitialStore.adStates.clear();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFeaturePromotionShowsItsSheetInPlaceOfTheInterstitial() throws Exception {
        // name, image, target screen, call to action, "0" = the bottom sheet
        app.ads.adapter.PageTransformer.setFingerprintIds(new ArrayList<>(Collections.singletonList(
                "AI Wallpapers," + promoImage() + ",AI_WALLPAPER,Try it,0")));
        MyCreditsActivity credits = creditsWithPromo("FP");

        // The tap opens the sheet in place of the interstitial, and the format stays SHOWING until
        // the sheet closes.
        tap(credits.findViewById(R.id.addCoins));
        com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet sheet =
                (com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet)
                        credits.getSupportFragmentManager().findFragmentByTag("FP_BOTTOM_SHEET");
        assertNotNull("the promotion sheet", sheet);
        assertEquals(AdState.SHOWING, AdsManager.getInstance().formatStates.get(AdFormat.INTERSTITIAL).state);
        TextView cta = sheet.getView().findViewById(R.id.action_btn);
        assertEquals("Try it", cta.getText().toString());
        waitFor(() -> sheet.adActionTaken); // its image is in
        AppStart.shoot(sheet.getDialog().getWindow().getDecorView(), "feature_promotion_sheet");
        // The click's own action has already started while the sheet is still open.
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());

        // AppStart.tap sends a real touch through the dialog's window, so the button's listener
        // runs as it would for a finger.
        AppStart.tap(cta);
        assertNull("closed", credits.getSupportFragmentManager().findFragmentByTag("FP_BOTTOM_SHEET"));
        assertEquals(AdState.DISMISSED, AdsManager.getInstance().formatStates.get(AdFormat.INTERSTITIAL).state);
        // Closing the promotion stamps lastInterstitialShownTime the way a network interstitial's
        // dismissal does.
        assertTrue("counts as the last interstitial", AdsManager.getInstance().lastInterstitialShownTime > 0);
    }

    @Test
    public void aCrossPromotionOpensItsFullScreenAdWhichClosesAfterTheCountDown() throws Exception {
        AdLoaders.interstitialLoader.setCrossPromoList(new ArrayList<>(Collections.singletonList(
                "Other App," + promoImage() + ",https://play.example/other-app")));
        MyCreditsActivity credits = creditsWithPromo("CP");

        tap(credits.findViewById(R.id.addCoins));
        Map<String, Intent> started = new HashMap<>();
        // Drains every started intent into a map keyed by class name. One tap starts both
        // BuyCoinActivity and the promo activity, and the test does not depend on their order.
        for (Intent next; (next = shadowOf(credits).getNextStartedActivity()) != null; ) started.put(next.getComponent().getClassName(), next);
        assertTrue("the click goes on behind it", started.containsKey(BuyCoinActivity.class.getName()));
        Intent cp = started.get(com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity.class.getName());
        assertNotNull("the cross-promotion ad", cp);
        assertEquals("Other App", cp.getStringExtra("CP_NAME"));

        ActivityController<com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity> controller =
                Robolectric.buildActivity(com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity.class, cp).setup();
        com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity ad = controller.get();
        assertEquals(AdState.SHOWING, AdsManager.getInstance().formatStates.get(AdFormat.INTERSTITIAL).state);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)); // LOADING_BEFORE_CP
        idle();
        // After the pre-display wait, the promo image view is visible.
        assertEquals(View.VISIBLE, ((View) ad.binding.adImage).getVisibility());
        waitFor(() -> ((View) ad.binding.delayedFrame).getVisibility() == View.VISIBLE); // image in, then the close frame
        TextView counter = (TextView) ad.binding.counter;
        assertEquals(View.VISIBLE, counter.getVisibility());
        // Back is ignored while the countdown runs.
        ad.onBackPressed();
        assertFalse("back does not close it", ad.isFinishing());

        // Tapping the image opens the promo's link with ACTION_VIEW, and the ad screen stays open.
        AppStart.tap((View) ad.binding.adImage);
        Intent open = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.example/other-app", open.getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // C§P_COUNT_DOWN 5, plus one
        assertEquals(View.GONE, counter.getVisibility());
        assertEquals(View.VISIBLE, ((View) ad.binding.accessory1).getVisibility());
        // Once the countdown has ended, tapping the close frame finishes the activity. Destroying
        // it then lets the interstitial state reach DISMISSED.
        AppStart.tap((View) ad.binding.delayedFrame);
        assertTrue("closed", ad.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(AdState.DISMISSED, AdsManager.getInstance().formatStates.get(AdFormat.INTERSTITIAL).state);
    }

    @Test
    public void anInterstitialAdMobCannotFillFallsOverToChartboostMediation() {
        licensed();
        String placement = clickPlacement(23, "addCoins");
        // AdMob serves interstitials but has no unit for this placement; Chartboost Mediation (Helium) is the failover.
        config(Collections.<String, Number>singletonMap("INTERSTITIAL", 1),
                preloaded(units(AdFormat.INTERSTITIAL, "OTHER_PLACEMENT", "admob-unit"), AdFormat.INTERSTITIAL, placement), null);
        // The primary map only has a unit under OTHER_PLACEMENT, while its PRE_LOAD list names the
        // tested placement. The delayed load finds no unit there and tries failover network 2,
        // whose map has this placement.
        AdsData.INSTANCE.setHeliumAdsData((Map) units(AdFormat.INTERSTITIAL, placement, "helium-placement"));
        AdsData.INSTANCE.setFailOverNetworkOnAdFormatMap((Map) Collections.singletonMap("INTERSTITIAL", Collections.singletonList(2)));
        prefs().edit().putInt("CLKS_TO_START_ADS", 0).putInt("CLKS_TO_ADS", 1).commit();
        MyCreditsActivity credits = openCredits();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        // The unmatched unit gets no state at all in the primary loader.
        assertNull(AdLoaders.interstitialLoader.adStates.get("admob-unit"));
        assertNotNull("loaded by Helium", ads.helium.HeliumAdStores.interstitialStore.adStates.get("helium-placement").adObject);

        tap(credits.findViewById(R.id.addCoins));
        assertTrue("shown and closed (HeliumInterstitialListener stamps it)", AdsManager.getInstance().lastInterstitialShownTime > 0);
        assertNull("used up", ads.helium.HeliumAdStores.interstitialStore.adStates.get("helium-placement").adObject);
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLevelPlayInterstitialShowsAndItsCloseRunsTheTappedAction() {
        licensed();
        String placement = clickPlacement(23, "addCoins");
        // Network 3 takes its units from setIronSourceAdsData alone; admob and gam are null here,
        // so no other map can serve the click.
        config(Collections.<String, Number>singletonMap("INTERSTITIAL", 3), null, null);
        AdsData.INSTANCE.setIronSourceAdsData((Map) preloaded(units(AdFormat.INTERSTITIAL, placement, "levelplay-unit"), AdFormat.INTERSTITIAL, placement));
        prefs().edit().putInt("CLKS_TO_START_ADS", 0).putInt("CLKS_TO_ADS", 1).commit();
        MyCreditsActivity credits = openCredits();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        tap(credits.findViewById(R.id.addCoins));
        assertTrue("shown and closed", AdsManager.getInstance().lastInterstitialShownTime > 0);
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
    }


    @Test
    public void featurePromotionsTakeTurnsAndAShortEntryFallsThroughToTheNetworkUnit() throws Exception {
        // The second entry has only a name and an image path, fewer fields than the first entry's
        // five.
        app.ads.adapter.PageTransformer.setFingerprintIds(new ArrayList<>(Arrays.asList(
                "AI Wallpapers," + promoImage() + ",AI_WALLPAPER,Try it,0", "Broken," + promoImage())));
        licensed();
        String placement = clickPlacement(23, "addCoins");
        // The marker comes first and the network unit second, and the network unit is used
        // whenever no promotion can be prepared.
        config(Collections.<String, Number>singletonMap("INTERSTITIAL", 1), units(AdFormat.INTERSTITIAL, placement, "FP", "interstitial-unit"), null);
        MyCreditsActivity credits = openCredits();

        // Called directly rather than through a click, so only the load step runs and nothing is
        // shown.
        AdsManager.getInstance().loadInterstitial(credits, placement, false, false, 0, null);
        idle();
        assertTrue("the first entry is prepared", AdLoaders.interstitialLoader.getLoadedFeaturePromos().contains(placement));
        assertNull("no network load", AdLoaders.interstitialLoader.adStates.get("interstitial-unit"));
        // After entry 0 is prepared, the index moves on to 1, the next entry to try.
        assertEquals(1, prefs().getInt("LAST_FP_INDEX", -1));

        AdLoaders.interstitialLoader.getLoadedFeaturePromos().clear(); // as its show does
        // This load takes entry 1, which is too short. The network unit loads instead, and the
        // index wraps back to 0 in a list of two.
        AdsManager.getInstance().loadInterstitial(credits, placement, false, false, 0, null);
        idle();
        assertFalse("the second entry has too few fields", AdLoaders.interstitialLoader.getLoadedFeaturePromos().contains(placement));
        assertNotNull("the AdMob unit instead", AdLoaders.interstitialLoader.adStates.get("interstitial-unit").adObject);
        assertEquals("back to the first", 0, prefs().getInt("LAST_FP_INDEX", -1));
    }
}
