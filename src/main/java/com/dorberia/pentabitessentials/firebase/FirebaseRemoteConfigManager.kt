/*
 * Builds a table of default remote-config parameters from string-array resources, and applies
 * ad-network payloads that come from the fetched config. The constructor walks the typed array
 * all_default_remote_config_ids. It parses every "key|type|default" entry of each referenced
 * string array into a ParentFragment and files the list under that array's resource entry name.
 * RemoteConfigFetchListener later looks these lists up by name. saveAdConfig turns any payload
 * into a map through Gson, stores it under a dev or live preference key, and passes it to the
 * companion's saveAdNetworkMap. That method sets the matching AdsData field and asks AdsManager to
 * fetch that network.
 */
package com.dorberia.pentabitessentials.firebase

import com.adcolony.sdk.t_2
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorberia.pentabitessentials.ads_manager.AdNetwork
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.wallpaper.R
import ads.format.AdsData
import prefs.AppPreferences

class FirebaseRemoteConfigManager {
    val remoteConfig: FirebaseRemoteConfig
    val remoteConfigSettings: FirebaseRemoteConfigSettings
    /**
     * Maps a resource entry name, such as mediation_configurations_default_values, to the parsed
     * default parameters of that array. It is filled once, in init.
     */
    val defaultConfigEntries = HashMap<String?, ArrayList<ParentFragment>?>()
    /**
     * Copied from FirebaseConfig at construction, so a later change to FirebaseConfig is not seen
     * here.
     */
    val useDefaultAdIds: Boolean
    /**
     * Set by RemoteConfigFetchListener to the parsed config, or to an empty map when parsing gives
     * nothing.
     */
    var configMap: Map<String?, Any?>? = null
    val isDev: Boolean
    var rawConfigJson: String? = null

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The settings are built with a minimum fetch interval of 3600 seconds, which is one hour.
        remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        useDefaultAdIds = FirebaseConfig.getInstance().useDefaultAdIds
        isDev = FirebaseConfig.getInstance().isDev
        FirebaseApp.initializeApp(FirebaseConfig.getInstance().context)
        val defaultConfigrationFiles = FirebaseConfig.getInstance().context.resources
            .obtainTypedArray(R.array.all_default_remote_config_ids)

        // Each slot of the typed array holds the resource id of one string array of defaults.
        var i = 0
        while (i < defaultConfigrationFiles.length()) {
            val params = ArrayList<ParentFragment>()
            val defaultConfigs = FirebaseConfig.getInstance().context.resources
                .getStringArray(defaultConfigrationFiles.getResourceId(i, 0))
            val defaultFile = FirebaseConfig.getInstance().context.resources.getResourceEntryName(
                defaultConfigrationFiles.getResourceId(i, 0)
            )
            for (cnfg in defaultConfigs) {
                // Each entry is "key|type|default", e.g. "timeout|int|30". Trailing empty parts
                // are dropped, so an empty default leaves fewer than three parts and is read
                // below as an empty string.
                val remoteParams = cnfg.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val key = remoteParams[0]
                // Stays 1 (string) when the type name matches no known code, so an unknown type is
                // stored as a string.
                var type = 1
                val typeName = remoteParams[1]
                if (typeName != null) {
                    // match the type name against the type codes 1 = str, 2 = bool, 3 = int
                    val typeValues = t_2.e(3)
                    for (awt in typeValues) {
                        val name = when (awt) {
                            1 -> "str"
                            2 -> "bool"
                            3 -> "int"
                            else -> throw NullPointerException()
                        }
                        if (name == typeName) {
                            type = awt
                            break
                        }
                    }
                }
                // The third part, or an empty string when it is missing. For example, "flag|bool"
                // gives key flag, type 2 and value "".
                val default = remoteParams.getOrElse(2) { "" }
                val conigFragment = ParentFragment()
                conigFragment.key = key
                conigFragment.type = type
                conigFragment.value = default
                params.add(conigFragment)
            }
            // Keyed by the array's entry name, which is the same string the listener derives from
            // a top-level config key.
            defaultConfigEntries[
                FirebaseConfig.getInstance().context.resources.getResourceEntryName(
                    defaultConfigrationFiles.getResourceId(i, 0)
                )
            ] = params
            i++
        }
        // Releases the TypedArray. This must come after the loop, because getResourceId cannot be
        // used on a recycled array.
        defaultConfigrationFiles.recycle()
    }

    fun saveAdConfig(network: AdNetwork, cnfgName: String?, data: Any?) {
        try {
            // Serialising and then parsing back turns any payload into a HashMap. A null payload
            // serialises to "null" and parses to null, which fails the !! below and is logged.
            val ads = Gson()
                .fromJson<Map<String?, Any?>?>(
                    Gson().toJson(data),
                    object : TypeToken<HashMap<String?, Any?>>() {}.type
                )


            // Dev builds store under the name plus "_dev", for example ADS_DATA_dev, so dev and
            // live payloads use separate keys.
            AppPreferences.putMap(if (this.isDev) (cnfgName + "_dev") else cnfgName, ads)


            // The map is persisted before it is applied, so preferences hold it even if applying
            // it throws.
            saveAdNetworkMap(network, ads!!)
        } catch (e: Exception) {
            AnalyticsLogger.logToConsole(
                AppsKitSDKLogType.ERROR, "Error in saving " + cnfgName + " Ads Json as : " + e
            )
        }
    }

    companion object {
        /**
         * Shared manager, exposed to Java as a static field.
         */
        @JvmField
        var instance: FirebaseRemoteConfigManager? = null

        @JvmStatic
        fun saveAdNetworkMap(network: AdNetwork, adsData: Map<String?, Any?>) {
            // Each listed network replaces its map on AdsData before fetchNetworkMap runs, so the
            // fetch sees the new data. Any other network is ignored.
            when (network) {
                AdNetwork.ADMOB -> {
                    AdsData.admobMap = adsData
                    AdsManager.getInstance().fetchNetworkMap(AdNetwork.ADMOB)
                }

                AdNetwork.IRON_SOURCE -> {
                    AdsData.ironSourceMap = adsData
                    AdsManager.getInstance().fetchNetworkMap(AdNetwork.IRON_SOURCE)
                }

                AdNetwork.MAX -> {
                    AdsData.maxMap = adsData
                    AdsManager.getInstance().fetchNetworkMap(AdNetwork.MAX)
                }

                AdNetwork.GAM -> {
                    AdsData.gamMap = adsData
                    AdsManager.getInstance().fetchNetworkMap(AdNetwork.GAM)
                }

                AdNetwork.HELIUM -> {
                    AdsData.heliumMap = adsData
                    AdsManager.getInstance().fetchNetworkMap(AdNetwork.HELIUM)
                }

                else -> {}
            }
        }
    }
}
