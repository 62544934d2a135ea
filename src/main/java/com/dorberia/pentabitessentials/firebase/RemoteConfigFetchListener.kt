/*
 * Handles the end of a remote-config fetch by turning the fetched JSON into stored preferences and
 * ad settings, and then starting the ad SDKs. onComplete reads the dev or live config string,
 * formats it, passes it through decryptJsonString, stores it, and parses it into
 * manager.configMap. Each top-level key then takes its own path. Grouped sections are merged with
 * the manager's resource defaults and written to preferences one parameter at a time. Network
 * sections go through saveAdConfig, and the ad-format maps go both to preferences and to AdsData.
 * Afterwards the method settles subscription validity, runs FirebaseConfig init and
 * AdsManager.initializeSdks, and may store default AdMob ids. Finally it notifies the application
 * through onConfigsReadyToUse.
 */
package com.dorberia.pentabitessentials.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.d_2
import com.google.gson.reflect.TypeToken
import com.dorberia.pentabitessentials.ads_manager.AdNetwork
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.ads_manager.AdsInitController
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.api.ApiClient
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.utils.StringDecryptor
import com.dorberia.pentabitessentials.views.AppsKitSDKApplication
import com.dorberia.wallpaper.R
import ads.format.AdsData
import ff.EmptyResponseException
import prefs.AppPreferences

class RemoteConfigFetchListener(
    val manager: FirebaseRemoteConfigManager,
    val configHolder: d_2
) : OnCompleteListener<Boolean> {
    /**
     * The task's result is never read. Every value comes from whatever remoteConfig currently
     * holds, so the same steps run after every completion.
     */
    override fun onComplete(task: Task<Boolean>) {
        val remoteConfig = manager.remoteConfig

        AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "In Getting Config json from firebase")


        // Stays null if reading or formatting fails; the catch logs the error and lets decryption
        // and every later step still run.
        var formattedResponse2: String? = null
        try {
            val sdkJsonmanager = AppsKitSDKJSONManager.getInstance()
            // Dev builds read the AKS_CONFIGS_DEV parameter and all other builds read
            // AKS_CONFIGS_LIVE.
            val jsonString =
                remoteConfig.getString(if (manager.isDev) "AKS_CONFIGS_DEV" else "AKS_CONFIGS_LIVE")
            val tf2 = object : TypeToken<String>() {}
            formattedResponse2 =
                sdkJsonmanager.getFormattedResponse("config", jsonString, tf2.type) as String?
        } catch (e: Exception) {
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.ERROR, "Error in reading remote config json as : $e"
            )
        }
        val jsonString = StringDecryptor.decryptJsonString(formattedResponse2)
        // The full JSON string is stored under AKS_CONFIG_JSON before it is parsed, so it is kept
        // even if parsing fails.
        AppPreferences.putString("AKS_CONFIG_JSON", jsonString)
        try {
            manager.configMap = AppsKitSDKJSONManager.getInstance()
                .convertJsonToObject(jsonString, object : TypeToken<HashMap<String, Any?>>() {}.type)
                    as Map<String?, Any?>?
        } catch (e: Exception) {
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.ERROR, "Error in getting SDKConfigJson as : $e"
            )
        }
        // Guarantees a non-null map, so an unreadable config makes the loop below run zero times
        // instead of failing.
        if (manager.configMap == null) {
            manager.configMap = HashMap<String?, Any?>()
        }

        val itr = manager.configMap!!.entries.iterator()
        while (itr.hasNext()) {
            val i: Map.Entry<String?, Any?> = itr.next()
            when (i.key) {
                "MEDIATION_CONFIGURATIONS", "MMP_CONFIGURATIONS", "URLs", "AD_LOADING_CONFIGRATIONS", "ADS_CONFIGRATION_DATA", "IMP_LVL_REV_REPORTING", "OTHER_CONFIGRATIONS" -> {
                    val key = i.key
                    // Starts as an empty map, so a formatting failure leaves every parameter of
                    // the section at its default.
                    var configResponse: Map<String, Any?>? = HashMap<String, Any?>()
                    try {
                        configResponse = AppsKitSDKJSONManager.getInstance()
                            .getFormattedResponse(key, jsonString, object : TypeToken<HashMap<String, Any?>>() {}.type)
                                as Map<String, Any?>?
                    } catch (e: Exception) {
                        AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Error in formatting : $key")
                    }
                    val defaultConfigs = manager.defaultConfigEntries
                    // Maps the section key to the resource array name used in
                    // defaultConfigEntries. A key with no entry gives "", which finds no defaults,
                    // so nothing is written.
                    val defaultFile = when (key) {
                        "MEDIATION_CONFIGURATIONS" -> "mediation_configurations_default_values"
                        "MMP_CONFIGURATIONS" -> "mmp_configs_default_values"
                        "URLs" -> "url_default_ids"
                        "AD_LOADING_CONFIGRATIONS" -> "ad_loading_configrations_default_id"
                        "ADS_CONFIGRATION_DATA" -> "ads_configrations_data_default_id"
                        "OTHER_CONFIGRATIONS" -> "other_configrations_default_id"
                        "IMP_LVL_REV_REPORTING" -> "imp_lvl_rev_reporting_default_id"
                        "NETWORK_ON_AD_FORMAT" -> "network_on_ad_format_default_id"
                        else -> ""
                    }
                    // Only parameters listed in the default arrays are written. Remote keys that
                    // are absent from those arrays are ignored.
                    val listToLoop = defaultConfigs[defaultFile]
                    if (listToLoop != null) {
                        for (p in listToLoop) {
                            var remoteParam: Any? = configResponse!![p.key]
                            // A Double such as 30.0 becomes the Int 30, so the Int cast below can
                            // succeed. Fractions are truncated, so 2.7 gives 2.
                            if (remoteParam is Double) {
                                remoteParam = remoteParam.toInt()
                            }
                            // type codes: 1 = str, 2 = bool, 3 = int
                            when (p.type) {
                                3 -> {
                                    // The default is read first and a remote value overrides it. A
                                    // remote value of another type, for example "30" as a string,
                                    // fails the cast and the default stays.
                                    var intValue = p.value.toInt()
                                    if (remoteParam != null) {
                                        try {
                                            intValue = remoteParam as Int
                                        } catch (e1: Exception) {
                                            e1.printStackTrace()
                                        }
                                    }
                                    // Arguments are passed as value first and then key, which is
                                    // the order putInt takes here.
                                    AppPreferences.putInt(intValue, p.key)
                                }
                                2 -> {
                                    // toBoolean is true only for "true", ignoring case, so any
                                    // other default, including an empty one, gives false.
                                    var boolValue = p.value.toBoolean()
                                    if (remoteParam != null) {
                                        try {
                                            boolValue = remoteParam as Boolean
                                        } catch (e1: Exception) {
                                            e1.printStackTrace()
                                        }
                                    }
                                    AppPreferences.putBoolean(p.key, boolValue)
                                }
                                1 -> {
                                    var strValue = p.value
                                    if (remoteParam != null) {
                                        // Any remote type is accepted through toString. For
                                        // example, the number 5.0 was already turned into the Int
                                        // 5 above, so it is stored as "5".
                                        strValue = remoteParam.toString()
                                    }
                                    // Written straight through the shared preferences editor.
                                    // apply persists the change asynchronously.
                                    val editor = AppPreferences.prefs().edit()
                                    editor.putString(p.key, strValue)
                                    editor.apply()
                                }
                                else -> AnalyticsLogger.logToConsole(
                                    AppsKitSDKLogType.ERROR, "default"
                                )
                            }
                        }
                    }
                }
                "GAM" -> {
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "Saving GAM  in Prefs")
                    // Each network key has its own preference name. saveAdConfig adds "_dev" in
                    // dev builds and then pushes the map to AdsData.
                    manager.saveAdConfig(AdNetwork.GAM, "GAM_ADS_DATA", i.value)
                }
                "ADMOB" -> {
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "Saving ADMOB in Prefs")
                    manager.saveAdConfig(AdNetwork.ADMOB, "ADS_DATA", i.value)
                }
                "IRON_SOURCE" -> {
                    AnalyticsLogger.logToConsole(
                        AppsKitSDKLogType.WARNING, "Saving IRON SOURCE in Prefs"
                    )
                    manager.saveAdConfig(AdNetwork.IRON_SOURCE, "IRON_SOURCE_ADS_DATA", i.value)
                }
                "HELIUM" -> {
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "Saving HELIUM  in Prefs")
                    manager.saveAdConfig(AdNetwork.HELIUM, "HELIUM_ADS_DATA", i.value)
                }
                "MAX" -> {
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "Saving MAX  in Prefs")
                    manager.saveAdConfig(AdNetwork.MAX, "MAX_ADS_DATA", i.value)
                }
                "NETWORK_ON_AD_FORMAT" -> {
                    try {
                        // Only the Map type is checked at runtime, not the types of its elements.
                        // A value that is not a map throws ClassCastException, which is caught
                        // here, and then nothing is stored.
                        val networkOnAdFormatMap: Map<String, Any?> =
                            i.value as Map<String, Any?>
                        AppPreferences.putMap("NETWORK_ON_AD_FORMAT", networkOnAdFormatMap)
                        AdsData.setNetworkOnAdFormatMap(networkOnAdFormatMap as Map<String?, Number?>)
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                    }
                }
                "FAIL_OVER_NETWORK_ON_AD_FORMAT" -> {
                    try {
                        // Same handling as above, except each format maps to a list of networks
                        // that are tried on failure.
                        val failoverNetworkOnAdFormatMap: Map<String, Any?> =
                            i.value as Map<String, Any?>
                        AppPreferences.putMap(
                            "FAIL_OVER_NETWORK_ON_AD_FORMAT", failoverNetworkOnAdFormatMap
                        )
                        AdsData.setFailOverNetworkOnAdFormatMap(failoverNetworkOnAdFormatMap as Map<String?, List<Number?>>)
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                    }
                }
                else -> AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.WARNING, "Unknown config entry: " + i?.key
                )
            }
        }

        val adsManager: AdsManager = AdsManager.getInstance()
        // Setting initState to 1 before the checks makes any later callback skip this block while
        // initState stays 1. The block is also skipped when default ad ids are in use.
        if (!FirebaseConfig.getInstance().useDefaultAdIds && adsManager.initState != 1) {
            adsManager.initState = 1
            // Until the stored expiry date passes, which is parsed as an ISO UTC timestamp, the
            // app counts as subscribed. After that, the stored subscription id and version numbers
            // decide what happens.
            if (AppsKitSDKUtils.isDatePassed(
                    AppPreferences.getString("EXPIRY_DATE"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            ) {
                // The app is marked invalid without a request only when the stored subscription id
                // is not 1 and LAST_REQUEST_VERSION is at least VERSION. For example, id 0 with
                // versions 5 and 5 is invalid, while versions 5 and 6 send a new request.
                if (AppPreferences.getIntOrDefault(
                        0, "STORED_APP_SUBSCRIPTION_ID"
                    ) != 1 && AppPreferences.getInt(
                        "LAST_REQUEST_VERSION"
                    ) >= AppPreferences.getInt("VERSION")
                ) {
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "App is not Subscribed")
                    adsManager.packageValid = false
                } else {
                    // The server check reports back through an AdsInitController that wraps this
                    // AdsManager.
                    ApiClient.checkAppSubscriptionStatus(AdsInitController(adsManager, 0))
                }
            } else {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO, "App Status is Subscribed"
                )
                adsManager.packageValid = true
            }
        }

        // By this point, configs and packageValid are already in place for FirebaseConfig init and
        // for SDK initialisation.
        FirebaseConfig.getInstance().init()

        AdsManager.getInstance().initializeSdks()

        if (manager.useDefaultAdIds) {
            var defaultIds: Map<String, String?>
            try {
                // Reads AdMOB_DEFAULT_IDS from manager.rawConfigJson. A null or empty result
                // becomes EmptyResponseException, so the catch uses the resource fallback.
                val defaultResponse =
                    AppsKitSDKJSONManager.getInstance().getFormattedResponse(
                        "AdMOB_DEFAULT_IDS", manager.rawConfigJson, object : TypeToken<HashMap<String, String?>>() {}.type
                    ) as Map<String, String?>?
                if (defaultResponse.isNullOrEmpty()) {
                    throw EmptyResponseException()
                } else {
                    defaultIds = defaultResponse
                    AppPreferences.putMap("AdMOB_DEFAULT_IDS", defaultIds)
                }
            } catch (e: Exception) {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.ERROR,
                    "Error in saving default ids from Mock json for AdMOB_DEFAULT_IDS as : $e"
                )

                // Fallback that turns each resource entry "name,id" into a map entry. "banner,abc"
                // gives banner=abc. "banner," has no id and is skipped. For "a,b,c" only a=b is
                // kept.
                val localMap: MutableMap<String, String?> = HashMap()
                val localList = ArrayList<String>()
                val defaultData = FirebaseConfig.getInstance().context.resources
                    .getStringArray(R.array.admob_default_ids)
                for (s in defaultData) {
                    val stringParts = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (stringParts.size > 1) {
                        localMap[stringParts[0]] = stringParts[1]
                    }
                }
                defaultIds = localMap
                AppPreferences.putMap("AdMOB_DEFAULT_IDS", defaultIds)
            }
            // Runs after the ids have been saved to preferences under AdMOB_DEFAULT_IDS, whichever
            // path supplied them.
            AdsHelper.loadDefaultAdIds()
        }
        (configHolder.c as AppsKitSDKApplication).onConfigsReadyToUse(remoteConfig)

        AnalyticsLogger.logToConsole(AppsKitSDKLogType.WARNING, "End Remote Config")
    }
}
