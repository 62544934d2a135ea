/*
 * Sends SDK messages to the Android log, and sends analytics events and ad revenue to Firebase,
 * AppsFlyer and Adjust. Console logging goes through static helpers that all end in logWithTag.
 * Events go through a shared instance whose FirebaseAnalytics handle is created lazily from the
 * context held by FirebaseConfig, so that context must be set before the first event is logged.
 * Revenue is sent only to the platforms named in a preference list stored as JSON, which is read
 * back through StringListTypeToken.
 */
package com.dorberia.pentabitessentials.logs_manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import ads.format.AdFormat;
import prefs.AppPreferences;

import java.lang.reflect.Type;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Provides a variety of logging functions for analytics and debugging.
 * It facilitates integration with multiple analytics platforms like Firebase,
 * AppsFlyer, and Adjust, allowing for tracking of events, ad impressions, and revenue data.
 *
 * It is also used to report Ad Revenue & Impressions, it includes logic to report revenue data to different analytics platforms.
 */
public final class AnalyticsLogger {

    /**
     * Shared instance, created by getInstance on its first call and returned on every later call;
     * being public, it can also be replaced directly.
     */
    public static AnalyticsLogger instance;

    public static AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }


    /**
     * Stays null until the first logFirebaseEvent call, which creates it and reuses it after that.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Logs a message to the console under the "PTB_LOG" tag.
     *
     * @param logType Log level (error, warning, info, description, verbose).
     * @param infoMessage Message to be logged.
     */
    public static void logToConsole(AppsKitSDKLogType logType, String infoMessage) {
        // Every console message sent this way uses the fixed "PTB_LOG" tag, so filtering on that
        // tag shows all general SDK logs.
        logWithTag("PTB_LOG", logType, infoMessage);
    }

    /** Logs a message to the console, as logToConsole. */
    public void log(AppsKitSDKLogType logType, String message) {
        logToConsole(logType, message);
    }

    /** Logs an informational message under the given tag, as logWithTag. */
    public static void logInfo(String tag, AppsKitSDKLogType logType, String message) {
        logWithTag(tag, logType, message);
    }

    /**
     * General method to log messages with a specific tag and level.
     *
     * @param tag Custom log tag to use.
     * @param logType Log level (error, warning, info, description, verbose).
     * @param message Message to log.
     */
    public static void logWithTag(String tag, AppsKitSDKLogType logType, String message) {
        // Maps each level to the matching android.util.Log call, with DESCRIPTION going to debug;
        // a null logType throws NullPointerException here, because a switch on an enum reads its
        // ordinal.
        switch (logType) {
            case ERROR:
                Log.e(tag, message);
                break;
            case WARNING:
                Log.w(tag, message);
                break;

            case DESCRIPTION:
                Log.d(tag, message);
                break;

            case INFO:
                Log.i(tag, message);
                break;
            case VERBOSE:
                Log.v(tag, message);
                break;
            default:
                break;
        }
    }

    public void fireAnalyticsEvent(Context context, String eventName) {
        // Events that are turned off are dropped before any bundle is built, and only an INFO line
        // records the skip.
        if (AppsKitSDKUtils.isEventDisabled(eventName)) {
            logWithTag("PTB_LOG_ANALYTICS", AppsKitSDKLogType.INFO, "Not Firing event : " + eventName + " as it is disabled");
            return;
        }
        logWithTag("PTB_LOG_ANALYTICS", AppsKitSDKLogType.INFO, "Event Firing as : " + eventName);
        Bundle bundle = new Bundle();
        // With a null context the event still fires, but with an empty bundle.
        if (context != null) {
            // The "Activity_Name" key carries the package name from the context, not the name of
            // an activity.
            bundle.putString("Activity_Name", context.getPackageName());
        }
        logFirebaseEvent(eventName, bundle);
    }

    public void reportD0Impression(Context context, AdFormat adFormatType, AdNetwork adNetwork) {

        // Returns without any log when the utility says the day-0 event must not be sent.
        if (!AppsKitSDKUtils.canSendD0Event())
            return;

        // Kept for any network whose ordinal falls outside 2–5, so such networks still produce an
        // event such as "D0_unKnown_IMP_INT".
        String eventName = "D0_unKnown";

        // Networks and formats are matched by their ordinal position.
        switch (adNetwork.ordinal()) {
            // These cases depend on the declaration order of AdNetwork; reordering its constants
            // changes the names. For example, network ordinal 3 with format ordinal 4 builds
            // "D0_HL_IMP_BAN".
            case 2:
                eventName = "D0_AM";
                break;
            case 3:
                eventName = "D0_HL";
                break;
            case 4:
                eventName = "D0_IS";
                break;
            case 5:
                eventName = "D0_AP";
                break;
            default:

        }

        eventName += "_IMP_";

        // Unlike an unknown network, an unmatched format (ordinal 1, or any above 6) returns
        // without firing anything.
        switch (adFormatType.ordinal()) {
            case 0:
                eventName += "INT";
                break;
            case 3:
                eventName += "REW_INT";
                break;
            case 4:
                eventName += "BAN";
                break;
            case 2:
                eventName += "REW";
                break;
            case 5:
                eventName += "NAT";
                break;
            case 6:
                eventName += "OPEN";
                break;
            default:
                return;
        }
        fireAnalyticsEvent(context, eventName);
    }

    public void reportAdRevenue(String adNetwork, String adUnitName, String adSource, String adFormat, double revenue, String adCurrency, String abTestName, String abTestVariant) {

        SharedPreferences preferences = AppPreferences.preferences;

        Type listType = new StringListTypeToken().getType();

        // The stored JSON is turned back into a List<String> through the Gson type token; the
        // entries name the target platforms, such as "FIREBASE" or "ADJUST".
        List<String> targets = (List<String>) AppPreferences.getObject("REPORT_REV_LVL_MMP", listType);

        // A missing or empty list stops reporting to all four platforms, not just one.
        if (targets == null || targets.isEmpty()) {
            getInstance().logToConsole(AppsKitSDKLogType.ERROR, "REPORT_REV_LVL_MMP is null or empty, so revenue reporting is stopped");
            return;
        }

        // adMob revenue is left out of the Firebase "ad_impression" event. The comparison is
        // case-sensitive, and adNetwork must not be null because equals is called on it.
        if (!adNetwork.equals("adMob") && targets.contains("FIREBASE")) {
            Bundle adRevenueBundle = new Bundle();
            adRevenueBundle.putString("ad_platform", adNetwork);
            // Double quotes are removed from each string value before it is sent; the replace
            // calls also require these arguments to be non-null.
            adRevenueBundle.putString("ad_unit_name", adUnitName.replace("\"", ""));
            adRevenueBundle.putString("ad_source", adSource.replace("\"", ""));
            adRevenueBundle.putString("ad_format", adFormat.replace("\"", ""));
            adRevenueBundle.putString("currency", adCurrency.replace("\"", ""));
            adRevenueBundle.putDouble("value", revenue);
            // Logged at ERROR level, so the line shows up under error filters as well.
            logWithTag("PTB_LOG_ANALYTICS", AppsKitSDKLogType.ERROR, "Logging Impressions as : " + adRevenueBundle);
            logFirebaseEvent("ad_impression", adRevenueBundle);
        }

        // The "ad_revenue_sdk" event carries value, currency and format, and adds the A/B test
        // fields only when they are non-null.
        if (targets.contains("COST_CENTER")) {
            //Report Ad Revenue to Firebase
            Bundle revenueBundle = new Bundle();
            revenueBundle.putDouble("value", revenue);
            revenueBundle.putString("currency", adCurrency.replace("\"", ""));
            revenueBundle.putString("ad_format", adFormat.replace("\"", ""));

            if (abTestName != null)
                revenueBundle.putString("ab_test_name", abTestName);

            if (abTestVariant != null)
                revenueBundle.putString("ab_test_variant", abTestVariant);

            logFirebaseEvent("ad_revenue_sdk", revenueBundle);
        }

        if (targets.contains("APPSFLYER")) {
            MediationNetwork mediationNetwork;

            // Network names not listed here still report, under AppsFlyer's customMediation.
            switch (adNetwork) {
                case "ironSource":
                    mediationNetwork = MediationNetwork.ironsource;
                    break;
                case "helium":
                    mediationNetwork = MediationNetwork.chartboost;
                    break;
                case "adMob":
                    mediationNetwork = MediationNetwork.googleadmob;
                    break;
                case "appLovin":
                    mediationNetwork = MediationNetwork.applovinmax;
                    break;
                default:
                    mediationNetwork = MediationNetwork.customMediation;
            }


            //Report Ad Revenue to AppsFlyer
            Map<String, String> additionalParams = new HashMap<>();
            additionalParams.put("ad_unit", adUnitName.replace("\"", ""));
            additionalParams.put("ad_type", adFormat.replace("\"", ""));
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "AppsFlyer reporting as : " + additionalParams.toString());
            // The currency passed is always US dollars from Locale.US; adCurrency is not used on
            // this path.
            AppsFlyerAdRevenue.logAdRevenue(adSource.replace("\"", ""), mediationNetwork, Currency.getInstance(Locale.US), revenue, additionalParams);
        }
        if (targets.contains("ADJUST")) {
            // There is no fallback here, so an unlisted network leaves this null and reaches the
            // error branch instead.
            AdjustAdRevenue adjustAdRevenue = null;
            switch (adNetwork) {
                case "helium":
                    adjustAdRevenue = new AdjustAdRevenue("helium_chartboost_sdk");
                    break;
                case "ironSource":
                    adjustAdRevenue = new AdjustAdRevenue("ironsource_sdk");
                    break;
                case "appLovin":
                    adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
                    break;
                case "adMob":
                    adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                    break;
            }
            if (adjustAdRevenue != null) {
                // Revenue, source network and unit are set with the same quote removal used for
                // the other platforms.
                adjustAdRevenue.setRevenue(revenue, adCurrency.replace("\"", ""));
                adjustAdRevenue.setAdRevenueNetwork(adSource.replace("\"", ""));
                adjustAdRevenue.setAdRevenueUnit(adUnitName.replace("\"", ""));
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Adjust reporting as : " + adjustAdRevenue.toString());

                //Report Ad Revenue to Adjust
                Adjust.trackAdRevenue(adjustAdRevenue);
            } else {
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Error in adjust revenue reporting as network not found ");
            }
        }
    }

    public void reportAdEvent(Bundle bundle) {

        // Ad events are off unless the stored flag is true; the default of false applies when the
        // key is missing.
        boolean eAdEnabledDefault = AppPreferences.getBoolean("IS_e_AD_EVENT_ENABLED", false);

        if (!eAdEnabledDefault)
            return;

        logWithTag("PTB_LOG_ANALYTICS", AppsKitSDKLogType.INFO, "reportAdEvent Bundle : " + bundle);

        // devMode chooses the event name, so development traffic is logged as "e_AD_DEV" and kept
        // apart from "e_AD".
        if (FirebaseConfig.getInstance().devMode) {
            logFirebaseEvent("e_AD_DEV", bundle);
        } else {
            logFirebaseEvent("e_AD", bundle);
        }
    }

    public void logFirebaseEvent(String eventName, Bundle bundle) {

        if (firebaseAnalytics == null) {
            // Depends on FirebaseConfig already holding a context when the first event is logged.
            firebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseConfig.getInstance().context);
        }

        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /** Sends an ad event bundle, as reportAdEvent. */
    public void logEvent(Bundle bundle) {
        // Subject to the same "IS_e_AD_EVENT_ENABLED" gate as reportAdEvent.
        reportAdEvent(bundle);
    }

    /** Logs a message under the given tag, as logWithTag. */
    public static void log(String tag, AppsKitSDKLogType logType, String message) {
        logWithTag(tag, logType, message);
    }

    /** Reports the day-0 impression of an ad, as reportD0Impression. */
    public void logAdRevenue(Context context, AdFormat adFormatType, AdNetwork adNetwork) {
        // Despite its name, this sends no revenue; it only builds and fires the day-0 impression
        // event.
        reportD0Impression(context, adFormatType, adNetwork);
    }

    /** Reports the revenue of one impression, as reportAdRevenue. */
    public void logImpressionRevenue(String adNetwork, String adUnitName, String adSource, String adFormat, double revenue, String adCurrency, String abTestName, String abTestVariant) {
        // Goes through the same stored target list, so nothing is sent when that list is empty.
        reportAdRevenue(adNetwork, adUnitName, adSource, adFormat, revenue, adCurrency, abTestName, abTestVariant);
    }
}
