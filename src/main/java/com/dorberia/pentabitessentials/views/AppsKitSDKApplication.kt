/*
 * Base Application that sets up SDKs and decides when app-open ads are loaded and shown, with
 * subclasses supplying the modes, defaults and mock data through abstract hooks. onCreate
 * registers this object both as a process lifecycle observer and as activity lifecycle callbacks,
 * configures FirebaseConfig, and starts a remote config fetch-and-activate. Each activity pause
 * stores a timestamp in AdsManager.lastAppOpenShownTime, which the process onStart compares
 * against a minimum interval; from the second process start on, onStart calls loadAppOpenAd.
 * onActivityResumed records the current activity in the companion and calls showAppOpenAd when
 * pendingAppOpenShow is set. Loading and showing are both gated by the REMOVE_ADS flag and the
 * IS_APP_OPEN_AT_APPLICATION_LVL preference.
 */
package com.dorberia.pentabitessentials.views

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdEventListener
import com.adjust.sdk.Adjust
import com.example.appboilerplate.activities.AppOpenAdCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.d_2
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import com.dorberia.pentabitessentials.firebase.FirebaseRemoteConfigManager
import com.dorberia.pentabitessentials.firebase.RemoteConfigFetchListener
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.utils.StringDecryptor
import prefs.AppPreferences

/**
 * Process-level ON_START reaches onStart through ProcessLifecycleOwner, while per-activity events
 * arrive through ActivityLifecycleCallbacks; neither fires until onCreate has registered this
 * object.
 */
abstract class AppsKitSDKApplication : Application(), LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Passed to loadAppOpenAd from onStart, and told onAdFailedToShow when showAppOpenAd throws or
     * ads are removed.
     */
    @JvmField
    var splashCallback: AppOpenAdCallback? = null
    @JvmField
    var appOpenRequested = false
    @JvmField
    var appOpenAllowed = false
    /**
     * Wall-clock milliseconds at which the latest load attempt passed the first enable check.
     */
    @JvmField
    var appOpenLoadStartTime: Long = 0
    /**
     * Set true on resume and false on pause, stop or destroy of any activity.
     */
    @JvmField
    var isInForeground = false
    /**
     * Becomes true once startCount exceeds 1 and is not reset anywhere in this class.
     */
    var isReturningFromBackground = false
    /**
     * Refreshed from IS_APP_OPEN_AT_APPLICATION_LVL (default true) in onCreate and on every
     * activity resume.
     */
    var isAppOpenEnabled = true
    /**
     * Counts process ON_START events, so the value 1 marks the cold launch.
     */
    var startCount = 0
    /**
     * Cleared by onActivityResumed before it calls showAppOpenAd, so one pending request leads to
     * at most one show attempt.
     */
    @JvmField
    var pendingAppOpenShow: Boolean = false

    @Keep
    abstract fun isDevMode(): Boolean

    /**
     * FirebaseApp must be initialized before onCreate uses FirebaseConfig and
     * FirebaseRemoteConfig.
     */
    @Keep
    private fun initSDKs() {
        val app = this
        FirebaseApp.initializeApp(app)

    }


    @Keep
    open fun getMockJsonName(): String? = null

    @Keep
    abstract fun isTestMode(): Boolean

    /**
     * The result goes to setDefaultsAsync, whose Int overload takes the resource id of an XML
     * defaults file.
     */
    @Keep
    abstract fun fetchFirebaseDefaults(): Int

    @Keep
    abstract fun onConfigsReadyToUse(remoteConfig: FirebaseRemoteConfig)

    override fun onCreate() {
        super.onCreate()

        // Registering first means activity and process callbacks are already wired when the SDK
        // setup below runs.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(this)
        // initialize SDKs
        initSDKs()
        FirebaseConfig.getInstance()
            .init(this, this)

        // Set Test Mode
        FirebaseConfig.getInstance()
            .testMode = isTestMode()
        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "Test Mode set as : " + FirebaseConfig.getInstance()
                .testMode
        )

        // Set Dev Mode
        FirebaseConfig.getInstance()
            .devMode = isDevMode()
        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "devMode Mode set as : " + FirebaseConfig.getInstance()
                .devMode
        )

        // Read Assets file
        val jsonFileName = getMockJsonName()
        // The context is read back from FirebaseConfig, so mock JSON loading depends on init
        // having stored one.
        val context = FirebaseConfig.getInstance()
            .context
        // A null context or a null file name (the default from getMockJsonName) both take the
        // error branch, leaving mockJson as it was.
        if (context != null && jsonFileName != null) {
            FirebaseConfig.getInstance()
                .mockJson = AppsKitSDKUtils.readJsonFromAssets(
                context,
                jsonFileName
            )
        } else {
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.ERROR,
                "Can't read mock json context is null"
            )
        }

        //Setting AKS Defaults
        var defaultConfigs: String? = setAKSDefaultConfigs()
        // The decrypted defaults are stored only when FirebaseConfig has a context. Otherwise
        // defaultAdsJson is left unchanged and only an error is logged.
        if (FirebaseConfig.getInstance()
                .context != null
        ) {
            defaultConfigs = StringDecryptor.decryptJsonString(defaultConfigs)
            FirebaseConfig.getInstance()
                .defaultAdsJson = defaultConfigs
        } else {
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.ERROR,
                "Can't read defaultAdsJson context is null"
            )
        }

        // d_2 is built with this Application and 0, and is handed to RemoteConfigFetchListener
        // below as the completion target.
        val defaultConfigs1 = fetchFirebaseDefaults()
        val fetchListener = d_2(this, 0)
        //Fetching RemoteConfig
        if (FirebaseRemoteConfigManager.instance == null) {
            FirebaseRemoteConfigManager.instance = FirebaseRemoteConfigManager()
        }
        val configManager = FirebaseRemoteConfigManager.instance!!
        // The mock JSON is handed to the manager before the fetch starts.
        configManager.rawConfigJson = FirebaseConfig.getInstance().mockJson
        val remoteConfig = configManager.remoteConfig
        // Settings and defaults are applied before fetchAndActivate; neither returned Task is
        // awaited here.
        remoteConfig.setConfigSettingsAsync(configManager.remoteConfigSettings)
        remoteConfig.setDefaultsAsync(defaultConfigs1)
        if (FirebaseRemoteConfigManager.instance == null) {
            FirebaseRemoteConfigManager.instance = FirebaseRemoteConfigManager()
        }
        val fetchManager = FirebaseRemoteConfigManager.instance!!
        // Completion is handled by RemoteConfigFetchListener, which holds both the manager and the
        // d_2 listener.
        fetchManager.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigFetchListener(fetchManager, fetchListener))
        FirebaseConfig.getInstance()
            .fetchConfigs()

        // Android 9 and above setDataDirectorySuffix
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // With the timestamp at 0, the first onStart always passes the interval check, since
        // currentTime - 0 exceeds any small minimum.
        AdsManager.getInstance()
            .lastAppOpenShownTime = 0
        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "App Exit Time is set as : 0"
        )
        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "In onCreate"
        )
        isAppOpenEnabled = AppPreferences.getBoolean(
            "IS_APP_OPEN_AT_APPLICATION_LVL",
            true
        )
        AppsKitSDKUtils.cleanCachedData()
        AppsKitSDKUtils.manageDateForD0()

    }

    @Keep
    @NonNull
    abstract fun setAKSDefaultConfigs(): String

    /**
     * Runs on each process ON_START, including the first launch right after onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        // log
        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "In onStart"
        )
        val currentTime = System.currentTimeMillis()
        val adsManager = AdsManager.getInstance()
        // The value is compared with differences of millisecond timestamps, so it acts as a
        // millisecond interval.
        val minIntervalMs = AppPreferences.getInt(
            5,
            "MIN_TIME_TO_SHOW_APP_OPEN"
        )
            .toLong()

        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "App Entrance Time is set as : $currentTime"
        )

        // Example: paused at 10_000 and started at 10_003 with an interval of 5 gives 3, which is
        // not greater, so the else branch only logs. A larger gap resets the timestamp to 0.
        if (currentTime - adsManager.lastAppOpenShownTime > minIntervalMs) {
            adsManager.lastAppOpenShownTime = 0
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.INFO,
                "Time Difference is Greater then allowed Time Difference"
            )
        } else {
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.INFO,
                "Time difference in enter and exit time is : " + (currentTime - adsManager.lastAppOpenShownTime)
            )
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.INFO,
                "Threshold Time is : $minIntervalMs"
            )
        }


        // Example: the first start makes startCount 1 and loads nothing; the second makes it 2,
        // sets the flag, and every later start then loads.
        startCount++
        if (startCount > 1) {
            isReturningFromBackground = true
        }
        if (isReturningFromBackground) {
            // Uses the enable value from onCreate or from the last activity resume.
            if (isAppOpenEnabled) {
                // Passed as timeoutSec to loadAppOpenAd.
                val loadTimeOut = AppPreferences.getInt(
                    2,
                    "APP_OPEN_LOAD_TIMEOUT"
                )
                loadAppOpenAd(splashCallback, loadTimeOut)
            }
        }
    }

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No action needed for now

    }

    /**
     * Adjust.onResume and Adjust.onPause in onActivityPaused give the attribution SDK its session
     * boundaries.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()

        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "In OnResume"
        )
        // showAppOpenAd reads the companion copy, so both fields must be updated here.
        FirebaseConfig.getInstance()
            .currentActivity = activity
        currentActivity = activity
        isInForeground = true
        // Decide whether app open is enabled
        isAppOpenEnabled = AppPreferences.getBoolean(
            "IS_APP_OPEN_AT_APPLICATION_LVL",
            true
        )
        if (isAppOpenEnabled) {
            if (pendingAppOpenShow) {
                pendingAppOpenShow = false
                showAppOpenAd()
            }
        }
    }


    /**
     * The pause time is stored in lastAppOpenShownTime, and onStart treats it as the app exit
     * time.
     */
    final override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
        val currentTime = System.currentTimeMillis()
        AdsManager.getInstance()
            .lastAppOpenShownTime = currentTime
        AnalyticsLogger.logToConsole(
            AppsKitSDKLogType.INFO,
            "App Exit Time is set as : $currentTime"
        )

        isInForeground = false
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No action needed for now
    }

    final override fun onActivityStopped(activity: Activity) {

        isInForeground = false
    }

    final override fun onActivityStarted(activity: Activity) {
        // No action needed for now
    }

    final override fun onActivityDestroyed(activity: Activity) {
        isInForeground = false
    }

     /**
      * Callback is notified directly only when loading is disabled or ads are removed; otherwise
      * it reaches AdsManager wrapped in a timed callback.
      */
     fun loadAppOpenAd(callback: AppOpenAdCallback?, timeoutSec: Int) {

        if (!isAppOpenEnabled) {
            if (callback != null) {
                callback.onAdFailedToLoad()
            }
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.INFO,
                "Splash AppOpen failed to load Reason: Default AKS Implementation is Disabled"
            )
            return
        }

        // Recorded before the REMOVE_ADS check, so it is updated even when no ad request follows.
        appOpenLoadStartTime = System.currentTimeMillis()
        val removeAds = AppPreferences.getFlag(
            "REMOVE_ADS"
        )
        if (!removeAds) {
            // The wrapper receives the caller's callback and timeoutSec and is the listener handed
            // to AdsManager.
            val timeoutCallback: AdEventListener = AppsKitSDKTimedLifecycleCallback(
                this, callback, timeoutSec
            )
            // The preference is read again at this point; a false value reports failure through
            // the wrapper instead of the raw callback.
            val isAppOpenEnabled = AppPreferences.getBoolean(
                "IS_APP_OPEN_AT_APPLICATION_LVL",
                true
            )
            if (!isAppOpenEnabled) {
                timeoutCallback.onAdFailedToLoad()
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "Failed to load App Open, Reason: Default AKS AppOpen is disabled"
                )
                return
            }
            AdsManager.getInstance()
                .loadAppOpenAd(
                    this,
                    false, 0, timeoutCallback
                )
        } else {
            // With ads removed, the caller is told the load failed and AdsManager is never called.
            if (callback != null) {
                callback.onAdFailedToLoad()
            }
        }
    }

     /**
      * Failures reach splashCallback only from the catch and the removed-ads branches; the
      * disabled case goes to the delegate instead.
      */
     fun showAppOpenAd() {
        val removeAds = AppPreferences.getFlag(
            "REMOVE_ADS"
        )
        if (!removeAds) {
            try {
                // Throws if no activity has resumed yet; the catch below then logs the error and
                // notifies splashCallback.
                val activity = currentActivity!!
                // The delegate is the listener AdsManager receives for the show.
                val appOpenLifecycleDelegate = AppsKitSDKLifecycleDelegate(this)
                val isAppOpenEnabled = AppPreferences.getBoolean(
                    "IS_APP_OPEN_AT_APPLICATION_LVL", true
                )
                if (!isAppOpenEnabled) {
                    appOpenLifecycleDelegate.onAdFailedToShow()
                    AnalyticsLogger.logToConsole(
                        AppsKitSDKLogType.INFO,
                        "Failed to show App Open, Reason: Default AKS AppOpen is disabled"
                    )
                    return
                }

                AdsManager.getInstance()
                    .showAppOpenAd(
                        activity,
                        false, 0, appOpenLifecycleDelegate
                    )
            } catch (e: Exception) {
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "App open Fail to show reason : $e")
                if (splashCallback != null) {
                    splashCallback!!.onAdFailedToShow()
                }
            }
        } else {
            // With ads removed, the show is skipped and splashCallback alone is told it failed.
            if (splashCallback != null) {
                splashCallback!!.onAdFailedToShow()
            }
        }
    }

    companion object {
        /**
         * Set on every activity resume and never cleared here, so it can still hold a paused or
         * destroyed activity.
         */
        var currentActivity: Activity? = null
    }


}
