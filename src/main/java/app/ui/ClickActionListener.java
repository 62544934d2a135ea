/*
 * Routes clicks from many screens through one OnClickListener. The int action picks a case in
 * onClick, which casts the stored target to the type that case expects and calls one method on it.
 * Cases 0 to 9 close the text and sticker editing panels, either by cancelling the panel's
 * listener or by having the host activity pop its back stack. Case 10 stamps the interstitial time
 * and closes the ad activity; the remaining cases dismiss popups, finish activities, start the
 * config screen or open the drawer. Only the callers fix which target type goes with which action,
 * so a mismatch fails at the cast when the view is clicked.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.chartboost.sdk.impl.o5_2;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.activities.FavWallpapersActivity;
import com.example.appboilerplate.ai_module.AITextStckerActivity;
import com.example.appboilerplate.ai_module.MainAI2Activity;
import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.inmobi.media.E8;
import com.inmobi.media.x2;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet;
import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.pentabitessentials.views.test_suite.AKSConfigActivity;

import cpad.CPAdScreen;
import popup.PopupHolder;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 21, negatives included, falls through
     * to the default, which opens the drawer.
     */
    public final int action;
    /**
     * Its runtime type must match the action, e.g. action 9 needs a VerticalSpacingFragment,
     * otherwise onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the action second; nothing is checked until a click arrives.
     */
    public ClickActionListener(Object obj, int i) {
        action = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Cases 0, 3, 4 and 6 only call cancel on the fragment's listener, which then decides
            // how the panel closes.
            case 0:
                EditFragment editFragment = (EditFragment) target;
                editFragment.listener.cancel();
                return;
            // Cases 1, 2, 5, 8 and 9 require the fragment's listener to be an
            // AITextStckerActivity, whose popBackStackSafely removes the panel; any other listener
            // type throws at the cast.
            case 1:
                ((AITextStckerActivity) ((FontFragment) target).listener).popBackStackSafely();
                return;
            case 2:
                ((AITextStckerActivity) ((LetterSpacingFragment) target).listener).popBackStackSafely();
                return;
            case 3:
                OpacityFragment opacityFragment = (OpacityFragment) target;
                opacityFragment.listener.cancel();
                return;
            case 4:
                RotationFragment rotationFragment = (RotationFragment) target;
                rotationFragment.listener.cancel();
                return;
            case 5:
                ((AITextStckerActivity) ((ShadowFragment) target).listener).popBackStackSafely();
                return;
            case 6:
                SizeFragment sizeFragment = (SizeFragment) target;
                sizeFragment.listener.cancel();
                return;
            // Case 7 requires the sticker sheet's listener to be a MainCutOutActivity.
            case 7:
                ((MainCutOutActivity) ((StickerSheetFragment) target).listener).closeStickerSheet();
                return;
            case 8:
                ((AITextStckerActivity) ((TextStyleFragment) target).listener).popBackStackSafely();
                return;
            case 9:
                ((AITextStckerActivity) ((VerticalSpacingFragment) target).listener).popBackStackSafely();
                return;
            case 10:
                CPAdScreen screen = (CPAdScreen) target;
                screen.getClass();
                AdsManager adsManager = AdsManager.getInstance();
                adsManager.getClass();
                // Writes the current epoch millis into the AdsManager singleton's
                // lastInterstitialShownTime, so the moment the ad is closed is stored as the last
                // interstitial time, and logs it in readable form.
                adsManager.lastInterstitialShownTime = System.currentTimeMillis();
                AnalyticsLogger logger = AnalyticsLogger.getInstance();
                AppsKitSDKLogType appsKitSDKLogType = AppsKitSDKLogType.INFO;
                String message = "Time saved as : " + AppsKitSDKUtils.convertTimeToStandardFormat(adsManager.lastInterstitialShownTime);
                logger.getClass();
                AnalyticsLogger.logToConsole(appsKitSDKLogType, message);
                ((CPAdActivity) screen.activity).finish();
                return;
            // Cases 11, 14 to 16, 18, 19 and 21 pass the target and the clicked view to a static
            // method on the target's own class.
            case 11:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 12:
                AdBaseActivity adBaseActivity = (AdBaseActivity) target;
                int initialValue = AdBaseActivity.INITIAL_VALUE;
                adBaseActivity.getClass();
                // Starts AKSConfigActivity, using the AdBaseActivity target as the context.
                adBaseActivity.startActivity(new Intent(adBaseActivity, AKSConfigActivity.class));
                return;
            case 13:
                FavWallpapersActivity favWallpapersActivity = (FavWallpapersActivity) target;
                int defaultValue = FavWallpapersActivity.DEFAULT_VALUE;
                favWallpapersActivity.finish();
                return;
            case 14:
                WebDialog.c((WebDialog) target, view);
                return;
            case 15:
                DeviceAuthDialog.d((DeviceAuthDialog) target, view);
                return;
            case 16:
                ToolTipPopup.b((ToolTipPopup) target, view);
                return;
            case 17:
                ((FeaturePromotionBottomSheet) target).dismiss();
                return;
            case 18:
                E8.a((E8) target, view);
                return;
            case 19:
                x2.a((x2) target, view);
                return;
            case 20:
                ((PopupWindow) ((PopupHolder) target).popupWindow).dismiss();
                return;
            case 21:
                o5_2.a((o5_2) target, view);
                return;
            default:
                // Needs a MainAI2Activity target whose binding holds a DrawerLayout.
                int defaultState = MainAI2Activity.DEFAULT_STATE;
                ((DrawerLayout) ((MainAI2Activity) target).getBinding().drawerLayout).open();
                return;
        }
    }
}
