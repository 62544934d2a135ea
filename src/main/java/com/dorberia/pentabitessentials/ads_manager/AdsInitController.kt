/*
 * Gates ad loading and showing on SDK readiness, and applies subscription responses and
 * initialization flags to an AdsManager. The shared singleton keeps an AdState in payload,
 * starting at IDLE, while the two-argument constructor keeps an AdsManager there instead. Every
 * load or show method first calls isSdkInitialized, which needs that state to be LOADED and
 * AppLovinSdk to report itself initialized, and only then hands the request to a store in
 * AdsRegistry. handleSubscriptionResponse parses a JSON reply, saves the subscription id and
 * version to AppPreferences, and sets packageValid on the manager.
 */
package com.dorberia.pentabitessentials.ads_manager

import adtypes.BannerType
import ads.AdLifecycleListener
import ads.RewardedAdListener
import ads.max.AdsRegistry
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.crashlytics.internal.model.ErrorLog
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONKeys
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import prefs.AppPreferences
import callbacks.AdCallback
import ads.AdEventListener
import adstate.AdState

class AdsInitController {
    /**
     * Each method casts payload to the type it needs, AdState or AdsManager, so a method must be
     * called on an instance built with the matching constructor.
     */
    @JvmField var payload: Any? = null
    /**
     * Selects the flag enableFlag sets: 1 for IronSource, 2 for Max, any other value for Helium;
     * the no-argument constructor fixes it at 4.
     */
    val kind: Int

    companion object {
        @JvmField
        var instance: AdsInitController? = null
        fun getInstance(): AdsInitController {
            if (instance == null) {
                instance = AdsInitController();instance!!.payload = AdState.IDLE
            }
            return instance!!
        }
    }
    constructor(){kind=4}
    constructor(manager: AdsManager, kind: Int) {
        this.payload = manager
        this.kind=kind
    }

    fun enableFlag() {
        when(kind){
            1->{
                    (payload as AdsManager).ironSourceInitialized=true
            }
            2->{
                (payload as AdsManager).maxInitialized=true
            }
            else->{
                (payload as AdsManager).heliumInitialized=true
            }
        }
    }

    /**
     * Returns true only when payload equals AdState.LOADED and AppLovin reports initialized; for
     * example, an IDLE or null payload logs the state and returns false without asking AppLovin.
     */
    fun isSdkInitialized(context: Context): Boolean {
        if ((payload as AdState?) == AdState.LOADED) {
            if (AppLovinSdk.getInstance(context).isInitialized) {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "Max SDK is already initialized " + AppLovinSdk.getInstance(context).isInitialized
                )
            } else {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "Max SDK is not initialized" + AppLovinSdk.getInstance(context).isInitialized
                )
                return false
            }
        } else {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Initialise state : " + (payload as AdState?))
            return false
        }
        return true
    }

    /**
     * The request state is set to 2 before parsing, so it stays set even if getFormattedResponse
     * throws, which escapes because that call is outside the try.
     */
    fun handleSubscriptionResponse(any: Any?) {
        (payload as AdsManager).subscriptionRequestState = 2
        // A null DATA object makes the !! below throw, and the catch logs it.
        val requestResponse = AppsKitSDKJSONManager.getInstance().getFormattedResponse(AppsKitSDKJSONKeys.DATA, any as JsonElement?
        , object : TypeToken<JsonObject>() {}.type) as JsonObject?
        try {
            val sharedPreferences = AppPreferences.preferences
            AppPreferences.saveInt(
                requestResponse!!["subscriptionId"].asInt
                , "STORED_APP_SUBSCRIPTION_ID"
            )
            // Copies the stored VERSION (default 0) into LAST_REQUEST_VERSION after the
            // subscription id is saved.
            AppPreferences.saveInt(
                AppPreferences.getInt(0, "VERSION"),
                "LAST_REQUEST_VERSION"
            )
            // Only subscriptionId 1 counts as subscribed; any other value, such as 0 or 2, clears
            // packageValid. packageValid is set before expiryDate is read, so a missing expiryDate
            // leaves it true while the catch logs the failure.
            if (requestResponse["subscriptionId"].asInt == 1) {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "App Status is Subscribed"
                )
                (payload as AdsManager).packageValid = true
                val expiryDate = requestResponse["expiryDate"].asString
                val editor = sharedPreferences.edit()
                editor.putString("EXPIRY_DATE", expiryDate)
                editor.apply()
            } else {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "App Status is Not Subscribed"
                )
               (payload as AdsManager).packageValid = false
            }
        } catch (e: Exception) {
            // Failures are logged at INFO and swallowed; preferences already written by then stay
            // written.
            ErrorLog.logToConsole("Issue in requesting as : ", e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.INFO)
        }
    }

    /**
     * Each banner type name goes through BannerType.valueOf, which throws IllegalArgumentException
     * for an unknown name; before initialization the call does nothing and the listener hears
     * nothing.
     */
    fun loadBanner(context: Context, adIds:List<String>, placeholder: String, bannerType: ArrayList<String>, listener: AdLifecycleListener?) {
        if (isSdkInitialized(context.applicationContext)) {
            AdsRegistry.bannerManager.loadBannerAd(context, placeholder, adIds, bannerType.map(BannerType::valueOf), listener)
        }
    }

    fun loadInterstitial(context: Context, adIds:List<String>, callback: AdEventListener
                         , placeholder: String
    ) {
        if (isSdkInitialized(context.applicationContext)) {
            AdsRegistry.mediationStore.loadAd(
                context, adIds, callback, placeholder
            )
        }
    }

    /**
     * Hands the request, with its RewardedAdListener, to AdsRegistry.cacheStore; no callback fires
     * when the gate fails.
     */
    fun loadNative(context: Context, callback: RewardedAdListener, placeHolder: String, adIds:List<String>) {
        if (isSdkInitialized(context.applicationContext)) {
            AdsRegistry.cacheStore.loadAd(
                context, callback, placeHolder, adIds
            )
        }
    }

    fun showBanner(activity: Activity, adIds:List<String>, layout: FrameLayout, callback: AdCallback?, placeholder: String, bannerType: List<String>, listener: AdLifecycleListener?) {
        if (isSdkInitialized(activity.applicationContext)) {
            AdsRegistry.bannerManager.showBannerAd(
                activity, layout, listener, placeholder, adIds, bannerType.map(BannerType::valueOf), callback
            )
        }
    }
    /**
     * Holds this controller's monitor and then the lock on AdsRegistry.INSTANCE while calling
     * mediationStore.show, so overlapping calls through this method run one at a time.
     */
    @Synchronized
    fun loadOpenAd(activity: Activity, placeholder:String, adIds:List<String>, callback: AdEventListener?
    ) {
        if (isSdkInitialized(activity.applicationContext)) {
            synchronized(AdsRegistry.INSTANCE) {
                AdsRegistry.mediationStore.show(
                    activity, placeholder, adIds, callback
                )
            }
        }
    }

}
