/*
 * Drives each paywall screen and checks the prices, discounts and plan choices it shows, then
 * checks that a purchase attempt is logged as cancelled and leaves the pro and ads-removed flags
 * unset. Each test starts from cleared preferences and an unthrottled click state, and the
 * owned-purchase list is emptied after each one. tap moves the clock, taps, and settles the main
 * looper. logged counts exact log lines to prove a billing flow ran a set number of times.
 * homeFromTheStart runs splash to home against its own server and keeps stored credits and reward
 * day between calls, so the daily-reward tests can step through days.
 */
package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorberia.wallpaper.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.IntroActivity;
import com.example.appboilerplate.activities.MainActivity;
import com.example.appboilerplate.activities.RemoveAdsActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.SubscriptionActivity;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.example.appboilerplate.activities.TrialActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.ai_module.MainAI2Activity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import app.logging.CodecLogger;
import com.dorberia.wallpaper.AppStart;
import contentserver.ContentServer;
import app.ui.DailyRewardFragment;
import app.ui.DiscountDialogFragment;

/**
 * The paywalls: prices from the billing stand-in (src/main/assets/billing/products.json), a purchase stays unpaid;
 * the trial paywall after the intro; remove ads and its discount dialog; the home screen's restore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaywallTest {

    /**
     * Cleared preferences and a nulled API holder keep settings and services from an earlier test
     * out of this one; freshProcess runs before both.
     */
    @Before
    public void freshInstall() {
        com.dorberia.wallpaper.AppStart.freshProcess();
        PreferenceStore.getAppInstance().preferences.edit().clear().commit();
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0; // a tap in an earlier test (its own clock) must not throttle this one
    }

    /**
     * Runs after every test, including a failing one, so an owned purchase set by one test cannot
     * make later tests start as pro.
     */
    @After
    public void noOwnedPurchases() {
        BillingClient.setOwnedPurchasesForTest(null); // the stand-in's list is static
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger's tap at the view's centre (a view covering it takes it), then the main looper runs. */
    static void tap(android.view.View v) throws Exception {
        // The 2 s clock jump before each tap keeps a throttled click handler from dropping taps
        // that follow one another within a test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        AppStart.tap(v);
        settle();
    }

    /**
     * Both tag and message must match exactly. "Error " has a trailing space, and a tag without it
     * finds nothing.
     */
    static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    /**
     * Each round runs the main looper and then sleeps 50 ms; 20 rounds give asynchronous work,
     * such as the product-price query, about 1 s to post back before views are read.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void trialPaywallShowsTheStorePricesAndAPurchaseLeavesTheUserUnpaid() throws Exception {
        TrialActivity trial = Robolectric.buildActivity(TrialActivity.class).setup().get();
        // Settling lets the store prices arrive. Reading the texts right after setup could see the
        // layout's placeholder text instead.
        settle();
        assertEquals("$1.99", ((TextView) trial.findViewById(R.id.weeklyPrice)).getText().toString());
        assertEquals("$5.99", ((TextView) trial.findViewById(R.id.monthlyPrice)).getText().toString());
        assertEquals("$29.99", ((TextView) trial.findViewById(R.id.yearlyPrice)).getText().toString());
        // discount against the weekly price ×4 / ×52, truncated: (7.96-5.99)/7.96 → 24, (103.48-29.99)/103.48 → 71
        assertEquals("24% Discount", ((TextView) trial.findViewById(R.id.monthlyDiscount)).getText().toString());
        assertEquals("71% Discount", ((TextView) trial.findViewById(R.id.yearlyDiscount)).getText().toString());
        AppStart.shoot(trial.getWindow().getDecorView(), "paywall_trial");

        tap(trial.findViewById(R.id.startTrial));
        // No plan was tapped first, so this shows the yearly product is the default selection when
        // the screen opens.
        assertEquals("pro_content_yearly", trial.selectedProductId);
        // the billing flow reached the stand-in, which answered "cancelled" (unpaid); the code logs its answer
        assertTrue(ShadowLog.getLogsForTag("Error ").stream().anyMatch(l -> l.msg.equals("Purchase Canceled")));
        // The cancelled answer must leave the pro flag unset and the paywall open for another try.
        assertFalse(CodecLogger.isProPurchased());
        assertFalse(trial.isFinishing());
    }

    @Test
    public void subscriptionScreenShowsTheStorePricesAndDiscountsAndSubscribingStaysUnpaid() throws Exception {
        UpdatedSubscriptionActivity pro = Robolectric.buildActivity(UpdatedSubscriptionActivity.class).setup().get();
        settle();
        assertEquals("$1.99", text(pro, R.id.weeklyPrice));
        assertEquals("$5.99", text(pro, R.id.monthlyPrice));
        assertEquals("$29.99", text(pro, R.id.yearlyPrice));
        assertEquals("24% Discount", text(pro, R.id.monthlyDiscount));
        assertEquals("71% Discount", text(pro, R.id.yearlyDiscount));
        AppStart.shoot(pro.getWindow().getDecorView(), "paywall_subscription");

        // Tapping the monthly plan changes selectedProductId before subscribing, so the billing
        // flow is asked for that product.
        tap(pro.findViewById(R.id.monthlyPlan));
        assertEquals("pro_content_subscription", pro.selectedProductId);
        tap(pro.findViewById(R.id.startTrial));
        assertTrue(ShadowLog.getLogsForTag("Error ").stream().anyMatch(l -> l.msg.equals("Purchase Canceled")));
        assertFalse(CodecLogger.isProPurchased());
        assertFalse(pro.isFinishing());
        tap(pro.findViewById(R.id.close)); // closes, buys nothing
        assertTrue(pro.isFinishing());
        // Exactly one cancelled purchase for the whole test proves the close tap started no second
        // billing flow.
        assertEquals(1, logged("Error ", "Purchase Canceled"));
    }

    @Test
    public void theIntroLeadsToTheTrialPaywallWhoseCloseLeadsHome() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        tap(intro.findViewById(R.id.get_started));
        // The trial paywall is then built from the intent the intro started, following the same
        // path a user takes.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(TrialActivity.class.getName(), next.getComponent().getClassName());

        TrialActivity trial = Robolectric.buildActivity(TrialActivity.class, next).setup().get();
        settle();
        tap(trial.findViewById(R.id.close));
        assertEquals(HomeDrawersActivity.class.getName(), shadowOf(trial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(trial.isFinishing());
        // Zero proves that closing the trial paywall never starts a purchase.
        assertEquals(0, logged("Error ", "Purchase Canceled"));
    }

    @Test
    public void removeAdsBuysUnpaidAndLeavingItOffersTheDiscountDialogWhichClosesTheScreen() throws Exception {
        RemoveAdsActivity removeAds = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        tap(removeAds.findViewById(R.id.removeAd)); // the billing stand-in answers the remove_ads flow unpaid
        // The remove-ads flow logs under the tag InAppPurchase with the text "Purchase cancelled",
        // not the subscription flows' "Error " and "Purchase Canceled".
        assertTrue(ShadowLog.getLogsForTag("InAppPurchase").stream().anyMatch(l -> l.msg.equals("Purchase cancelled")));
        assertFalse(CodecLogger.isAdRemoved());

        tap(removeAds.findViewById(R.id.close));
        // With ads not removed, close adds the DiscountDialog fragment instead of finishing the
        // screen at once.
        DiscountDialogFragment discount = (DiscountDialogFragment) removeAds.getSupportFragmentManager().findFragmentByTag("DiscountDialog");
        assertTrue(discount.getDialog().isShowing());
        // The discounted price and the old price are read from the dialog's own view: $1.49
        // against $2.99.
        assertEquals("$1.49", ((TextView) discount.getView().findViewById(R.id.newPrice)).getText().toString());
        assertEquals("$2.99", ((TextView) discount.getView().findViewById(R.id.oldPrice)).getText().toString());
        AppStart.shoot(discount.getDialog().getWindow().getDecorView(), "paywall_discount_dialog");

        tap(discount.getView().findViewById(R.id.close));
        assertTrue(removeAds.isFinishing()); // opened from the back handler: closing it leaves the screen
        assertEquals(1, logged("InAppPurchase", "Purchase cancelled"));

        // the AI home's "remove ads" asks first; its back buys nothing and offers the discount instead
        MainAI2Activity ai = Robolectric.buildActivity(MainAI2Activity.class).setup().get();
        ((androidx.drawerlayout.widget.DrawerLayout) ai.getBinding().drawerLayout).openDrawer(android.view.Gravity.START, false);
        settle();
        tap(ai.findViewById(R.id.nav_remove_ads));
        // The confirmation is a plain Dialog, taken as the latest one shown.
        Dialog ask = ShadowDialog.getLatestDialog();
        AppStart.shoot(ask.getWindow().getDecorView(), "paywall_remove_ads_dialog");
        tap(ask.findViewById(R.id.back_btn));
        assertFalse(ask.isShowing());
        // Still one cancelled purchase: backing out of the confirmation starts no billing flow.
        assertEquals(1, logged("InAppPurchase", "Purchase cancelled"));
        DiscountDialogFragment offer = (DiscountDialogFragment) ai.getSupportFragmentManager().findFragmentByTag("DiscountDialog");
        assertTrue(offer.getDialog().isShowing());
        tap(offer.getView().findViewById(R.id.close)); // closing it keeps the AI home, whose back then leaves it
        // Settling lets the discount dialog's removal finish before back is pressed, so back
        // reaches the activity and not the dialog.
        settle();
        ai.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ai.isFinishing());

        // once ads are removed (a remove-ads purchase sets both flags), back just leaves
        com.dorberia.pentabitessentials.firebase.FirebaseConfig.getInstance().setPurchased(true);
        // isAdRemoved is true right after setPurchased, so that one setter drives the ads-removed
        // check.
        assertTrue(CodecLogger.isAdRemoved());
        RemoveAdsActivity again = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        tap(again.findViewById(R.id.close));
        assertTrue(again.isFinishing());
        // With ads already removed, close finishes at once and no DiscountDialog is ever added.
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("DiscountDialog"));
    }

    /** From the start (content fetched by the splash, onboarding done) to the home screen. */
    static HomeDrawersActivity homeFromTheStart() throws Exception {
        // Each call starts its own server and stops it in finally, even when an assertion fails.
        // The returned home outlives the server, so callers must not rely on it being reachable.
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        try {
            // Only the base URL and the onboarding flag are written. Keys such as CREDITS_COUNT
            // and DAY_OF_REWARD keep what the test or an earlier call stored.
            PreferenceStore.getAppInstance().preferences.edit().putString("BASE_PATH", server.baseUrl())
                    .putBoolean("IS_ONBOARDING_DONE", true).commit();
            Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
            Intent home = AppStart.waitForNext(8000);
            assertEquals(HomeDrawersActivity.class.getName(), home.getComponent().getClassName());
            HomeDrawersActivity activity = Robolectric.buildActivity(HomeDrawersActivity.class, home).setup().get();
            settle();
            return activity;
        } finally {
            server.stop();
        }
    }

    static DailyRewardFragment reward(HomeDrawersActivity home) {
        // The reward fragment sits in the activity's content container, so this lookup returns it,
        // or null once it is removed or when it was not shown.
        return (DailyRewardFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * A fresh install: the start makes it day 1 (5 credits); the home screen shows the daily reward until it is
     * claimed, Claim adds the day's credits to CREDITS_COUNT once and closes it, and a start the same day does not
     * show it again. Each later day (Robolectric's clock) is the next day: day 2 pays 5, day 3 pays 10.
     */
    @Test
    public void homeShowsTheDailyRewardAndClaimingAddsTheDaysCreditsOnce() throws Exception {
        // Seeding 20 credits makes the day-1 grant show as the step from 20 to 25.
        PreferenceStore.getAppInstance().preferences.edit().putInt("CREDITS_COUNT", 20).commit();
        HomeDrawersActivity home = homeFromTheStart();
        DailyRewardFragment reward = reward(home);
        AppStart.shoot(home.getWindow().getDecorView(), "paywall_daily_reward");
        assertEquals("20", ((TextView) reward.requireView().findViewById(R.id.credits_count)).getText().toString());
        assertEquals(6, reward.adapter.getItemCount()); // days 1-6; day 7 apart
        // DAY_OF_REWARD read as 1 confirms the start counted this as the first day; the default 0
        // would mean nothing was written.
        assertEquals(1, PreferenceStore.getAppInstance().preferences.getInt("DAY_OF_REWARD", 0));
        assertEquals(5, reward.rewardCredits);

        tap(reward.requireView().findViewById(R.id.claim));
        assertEquals(25, PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0));
        assertTrue(PreferenceStore.getAppInstance().preferences.getBoolean("IS_DAILY_REWARD_CLAIMED", false));
        // Either state counts as closed, because the removal may still be pending when this is
        // read.
        assertTrue(reward.isRemoving() || !reward.isAdded());
        assertFalse(home.isFinishing());

        assertEquals(null, reward(homeFromTheStart())); // the same day: claimed
        assertEquals(25, PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0));

        // paid[day - 2] maps day 2 to 5 and day 3 to 10. 25 + 5 + 10 gives the 40 checked after
        // the loop.
        int[] paid = {5, 10};
        for (int day = 2; day <= 3; day++) {
            // A one-day clock jump before each start makes the home treat it as the next reward
            // day.
            ShadowSystemClock.advanceBy(Duration.ofDays(1));
            reward = reward(homeFromTheStart());
            assertEquals(day, PreferenceStore.getAppInstance().preferences.getInt("DAY_OF_REWARD", 0));
            assertEquals(paid[day - 2], reward.rewardCredits);
            tap(reward.requireView().findViewById(R.id.claim));
        }
        assertEquals(40, PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0));
    }

    /**
     * Closing the daily reward grants nothing and leaves it for the next start; day 7 (the day after day 6) pays
     * the seventh count (25), its marker shown; the day after day 7 is day 1 again.
     */
    @Test
    public void closingTheDailyRewardKeepsItAndDaySevenPaysItsOwnCount() throws Exception {
        PreferenceStore.getAppInstance().preferences.edit().putInt("DAY_OF_REWARD", 6).commit(); // day 6 was an earlier day
        HomeDrawersActivity home = homeFromTheStart();
        DailyRewardFragment reward = reward(home);
        // With 6 stored from an earlier day, this start is day 7, so the day-7 marker is visible.
        assertEquals(android.view.View.VISIBLE, reward.requireView().findViewById(R.id.day7_claim).getVisibility());
        tap(reward.requireView().findViewById(R.id.close));
        // Credits stay 0 because the reset cleared them and closing grants nothing.
        assertEquals(0, PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0));
        assertFalse(PreferenceStore.getAppInstance().preferences.getBoolean("IS_DAILY_REWARD_CLAIMED", false));
        assertEquals(null, reward(home));
        assertFalse(home.isFinishing());
        // recreate destroys and rebuilds the activity as a configuration change does. The claim
        // flag is still false, so the reward is shown again.
        HomeDrawersActivity turned = Robolectric.buildActivity(HomeDrawersActivity.class, home.getIntent())
                .setup().recreate().get(); // the phone turned: the reward is made again, and its close still works
        tap(reward(turned).requireView().findViewById(R.id.close));
        assertEquals(null, reward(turned));

        // Claiming on day 7 adds its 25 to the 0 credits.
        tap(reward(homeFromTheStart()).requireView().findViewById(R.id.claim));
        assertEquals(25, PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0));

        // The day after day 7 wraps to day 1: DAY_OF_REWARD is 1 and the reward is 5 credits.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertEquals(5, reward(homeFromTheStart()).rewardCredits);
        assertEquals(1, PreferenceStore.getAppInstance().preferences.getInt("DAY_OF_REWARD", 0));
    }

    @Test
    public void homeRestoreFindsNothingAndStaysUnpaid() throws Exception {
        // Reaching home runs the restore. THROUGH_SUBSCRIPTION is read with default true, so the
        // check passes only if false was actually stored.
        homeFromTheStart();
        assertFalse(CodecLogger.isProPurchased());
        assertFalse(PreferenceStore.getAppInstance().preferences.getBoolean("THROUGH_SUBSCRIPTION", true));
    }

    @Test
    public void aSubscriptionTheStoreReportsMakesTheUserProAndTheTrialSaysAlreadySubscribed() throws Exception {
        // the test's own purchase: the billing stand-in reports an owned yearly subscription
        BillingClient.setOwnedPurchasesForTest(List.of(new Purchase(
                "{\"orderId\":\"GPA.test\",\"productId\":\"pro_content_yearly\",\"type\":\"subs\","
                        + "\"purchaseState\":1,\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "")));
        // The owned purchase is set before the start, so the restore at home finds it, sets both
        // flags and shows the restored toast.
        HomeDrawersActivity home = homeFromTheStart();
        assertTrue(CodecLogger.isProPurchased());
        assertTrue(CodecLogger.isAdRemoved());
        assertEquals(home.getString(R.string.pro_subscription_restored_successfully), ShadowToast.getTextOfLatestToast());

        // pro-gated: the paywall's subscribe no longer starts a purchase
        TrialActivity trial = Robolectric.buildActivity(TrialActivity.class).setup().get();
        settle();
        tap(trial.findViewById(R.id.startTrial));
        // The toast shows the tap stopped at the already-pro check. The missing cancelled log
        // shows that no billing flow began.
        assertEquals("Already Subscribed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowLog.getLogsForTag("Error ").stream().anyMatch(l -> l.msg.equals("Purchase Canceled")));
    }

    @Test
    public void legacySubscriptionScreenListsTheStorePlansAndBuyingStaysUnpaid() throws Exception {
        SubscriptionActivity legacy = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        settle();
        // getCurrentList holds the plans in display order: weekly, then yearly, then monthly.
        List<SubscriptionPackageModel> plans = legacy.mSubAdapter.getCurrentList();
        assertEquals(3, plans.size());
        assertEquals("$1.99", plans.get(0).price);
        assertEquals("$29.99", plans.get(1).price);
        // Here discounts are bare numbers, the same 71 and 24 that the other paywalls show with "%
        // Discount".
        assertEquals("71", plans.get(1).discount);
        assertEquals("$5.99", plans.get(2).price);
        assertEquals("24", plans.get(2).discount);
        assertEquals(3, ((android.view.ViewGroup) legacy.findViewById(R.id.priceSelectRecyclerNew)).getChildCount()); // all three rows show
        AppStart.shoot(legacy.getWindow().getDecorView(), "paywall_legacy_subscription");

        tap(legacy.findViewById(R.id.startTrial)); // buys the selected (yearly) plan
        assertTrue(ShadowLog.getLogsForTag("Error ").stream().anyMatch(l -> l.msg.equals("Purchase Canceled")));
        assertFalse(CodecLogger.isProPurchased());
        // continueText starts the home screen. A new instance is then built so close can be
        // checked on a screen that has not navigated away.
        tap(legacy.findViewById(R.id.continueText));
        assertEquals(HomeDrawersActivity.class.getName(), shadowOf(legacy).getNextStartedActivity().getComponent().getClassName());
        SubscriptionActivity closed = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        settle();
        tap(closed.findViewById(R.id.close)); // closes, buys nothing
        assertTrue(closed.isFinishing());
        // One cancelled log for the whole test: only the startTrial tap reached billing.
        assertEquals(1, logged("Error ", "Purchase Canceled"));
    }

    @Test
    @Config(qualifiers = "w240dp-h640dp-xxhdpi")
    public void inANarrowWindowTheLegacyPlanRowStartsAtTheYearlyPlan() throws Exception {
        // At 240dp wide the row cannot show all three plans. Its first child is adapter position
        // 1, the yearly plan, laid flush with the left edge at 0.
        SubscriptionActivity legacy = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        settle();
        androidx.recyclerview.widget.RecyclerView row = legacy.findViewById(R.id.priceSelectRecyclerNew);
        assertEquals(1, row.getChildAdapterPosition(row.getChildAt(0))); // the weekly plan is scrolled past
        assertEquals(0, row.getChildAt(0).getLeft());
    }

    @Test
    public void legacyMainScreenOpensGetProAndBuysRemoveAdsUnpaidUnlessAdsAreRemoved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // get_pro opens UpdatedSubscriptionActivity, not the legacy SubscriptionActivity.
        tap(main.findViewById(R.id.get_pro));
        assertEquals(UpdatedSubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main.findViewById(R.id.remove_ads)); // the billing stand-in answers the remove_ads flow unpaid
        // The first remove_ads tap starts one billing flow, logged once as cancelled.
        assertEquals(1, ShadowLog.getLogsForTag("InAppPurchase").stream().filter(l -> l.msg.equals("Purchase cancelled")).count());
        assertFalse(CodecLogger.isAdRemoved());

        com.dorberia.pentabitessentials.firebase.FirebaseConfig.getInstance().setPurchased(true); // as a remove-ads purchase does
        tap(main.findViewById(R.id.remove_ads)); // ads already removed: no second flow
        // Still one: with ads removed, the second tap starts no billing flow.
        assertEquals(1, ShadowLog.getLogsForTag("InAppPurchase").stream().filter(l -> l.msg.equals("Purchase cancelled")).count());
    }
}
