/*
 * Resolves per-network ad data and the ad-network-per-format mappings, first from saved
 * preferences or in-memory fields and, failing that, from the default ads JSON that FirebaseConfig
 * supplies. The init block copies several string settings from that JSON into preferences under
 * *_DEFAULT keys, which canUseMMp and getPrefWithDefault consult when the primary key is absent.
 * getAdsInfo returns a network's ad map, preferring the in-memory field, then the cached
 * preference JSON, then the default JSON. The two set methods turn a numeric priority map into
 * EnumMaps keyed by AdFormat, store them on AdsManager and then call initializeSdks.
 */
package ads.format

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dorberia.pentabitessentials.ads_manager.AdNetwork
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import com.dorberia.pentabitessentials.json_manager.AppsKitSDKJSONManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import prefs.AppPreferences
import java.util.EnumMap

object AdsData {

    /**
     * Parsed ad data for each network; when one of these is non-null, getAdsInfo returns it
     * directly without reading preferences or the default JSON.
     */
    var maxAdsData: Map<AdFormat?, Any?>? = null
    var heliumAdsData: Map<AdFormat?, Any?>? = null
    var admobAdsData: Map<AdFormat?, Any?>? = null
    var ironSourceAdsData: Map<AdFormat?, Any?>? = null
    var gamAdsData: Map<AdFormat?, Any?>? = null

    // The raw per-network maps of the remote config, as FirebaseRemoteConfigManager saves them.
    var admobMap: Map<String?, Any?>? = null
    var ironSourceMap: Map<String?, Any?>? = null
    var maxMap: Map<String?, Any?>? = null
    var gamMap: Map<String?, Any?>? = null
    var heliumMap: Map<String?, Any?>? = null

    /**
     * Set once, when the object is first used; every default-JSON lookup below parses this same
     * string.
     */
    val defaultAdsJson: String = FirebaseConfig.getInstance().defaultAdsJson ?:""

    /**
     * Runs after defaultAdsJson is assigned, because property initializers and init blocks execute
     * in declaration order, so getStringFromJson already has the JSON to read.
     */
    init {
        AppPreferences.setString("DEFAULT_TOKEN", getStringFromJson("TOKEN"))
        AppPreferences.setString(
            "APPS_FLYER_DEV_KEY_DEFAULT",
            getStringFromJson("APPS_FLYER_DEV_KEY")
        )
        AppPreferences.setString(
            "FB_APP_ID_FOR_ADJUST_DEFAULT",
            getStringFromJson("FB_APP_ID_FOR_ADJUST")
        )
        AppPreferences.setString(
            "ADJUST_APP_TOKEN_DEFAULT",
            getStringFromJson("ADJUST_APP_TOKEN")
        )
        AppPreferences.setString(
            "REPORT_REV_LVL_MMP_DEFAULT",
            getStringFromJson("REPORT_REV_LVL_MMP")
        )
    }

    /**
     * The remote list wins whenever it exists, even if empty: an empty remote list returns false
     * without looking at the default list, which is only used when the remote entry is missing;
     * with neither present the answer is false.
     */
    fun canUseMMp(mmp: Mmp):Boolean {
        val allowedMMP = AppPreferences.getObject("REPORT_REV_LVL_MMP", object : TypeToken<List<String>>() {}.type) as List<String?>?
        val defaultMMP = AppPreferences.getObject("REPORT_REV_LVL_MMP_DEFAULT", object : TypeToken<List<String>>() {}.type) as List<String?>?
        if (allowedMMP!=null){
            return allowedMMP.contains(mmp.name)
        } else if(defaultMMP!=null) {
            return defaultMMP.contains(mmp.name)
        }

        return false
    }


    /**
     * Returns null when both preference parsing and default parsing produce nothing; the five
     * fields are read here but never assigned.
     */
    fun getAdsInfo(adNetwork: AdNetwork): Map<AdFormat?, Any?>? {
        // branches follow the AdNetwork ordinals
        val preferenceKey: String = when (adNetwork.ordinal) {
            // The log runs before the field check, so the message appears even when admobAdsData
            // is returned.
            2->
            {
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Admob Data fetched from direct firebase")
                if (admobAdsData != null) {
                    return admobAdsData
                }
                "ADS_DATA"
            }
            3->
            {
                if (heliumAdsData != null) {
                    return heliumAdsData
                }
                "HELIUM_ADS_DATA"
            }
            4 ->
            {
                if (ironSourceAdsData != null) {
                    return ironSourceAdsData
                }
                "IRON_SOURCE_ADS_DATA"
            }
            5 ->
            {
                if (maxAdsData != null) {
                    return maxAdsData
                }
                "MAX_ADS_DATA"
            }
            6 ->
            {
                if (gamAdsData != null) {
                    return gamAdsData
                }
                "GAM_ADS_DATA"
            }
            else ->
            {
                ""
            }
        }

        var pref = preferenceKey
        // In dev builds the key is wrapped, e.g. "MAX_ADS_DATA" becomes "{MAX_ADS_DATA}_dev", so
        // dev and production caches are kept apart.
        if(FirebaseConfig.getInstance().isDev){
            pref = "{" + pref + "}_dev"
        }
        var json = AppPreferences.getString(pref)
        var adsInfoList: Map<AdFormat?, Any?>? = null
        // Default path: the section of the default JSON named by adNetwork.toString() is parsed
        // into a map of format to string lists.
        if (json.isNullOrEmpty()) {
            try {
                val formattedResponse = AppsKitSDKJSONManager.getInstance()
                    .getFormattedResponse(
                        adNetwork.toString(),
                        defaultAdsJson,
                        object : TypeToken<HashMap<AdFormat, Map<String, List<String>>>>() {}.type
                    )
                adsInfoList = formattedResponse as Map<AdFormat?, Any?>?
                for (format in AdFormat.values()) {
                    var adsMap = (adsInfoList?.get(format) as Map<String, Any>?)?.toMutableMap()
                    if (adsMap == null) adsMap = LinkedHashMap()
                    adsMap["PRE_LOAD"] = emptyList<String>()
                    adsMap["POST_LOAD"] = emptyList<String>()
                    (adsInfoList as HashMap<AdFormat?, Any?>)[format] = adsMap
                }
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.INFO,
                    "Ads Data fetched from default json"
                )
            } catch (e: Exception) {
                AnalyticsLogger.logToConsole(
                    AppsKitSDKLogType.ERROR,
                    "exception in fetching ads data from default json as : " + e.message
                )
                // The ?. chain yields null instead of throwing when the stored string parses to
                // nothing.
                adsInfoList = Gson().fromJson(
                    AppPreferences.getString(pref),
                    JsonElement::class.java
                )?.asJsonObject?.entrySet()
                    ?.let { getMapFromJson(it) }
            }
        } else {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "Ads Data fetched from cache")
            // Cached path: the stored JSON must be an object, since asJsonObject is called without
            // a null check; each entry is converted by getMapFromJson.
            adsInfoList = Gson().fromJson(
                AppPreferences.getString(pref),
                JsonElement::class.java
            ).asJsonObject.entrySet()
                .let { getMapFromJson(it) }
        }
        return adsInfoList
    }
    /**
     * Reads the stored failover map, falls back to the default JSON when it is missing or empty,
     * and returns an empty EnumMap if both give nothing.
     */
    fun getFailOverNetworkOnAdFormatMap(): EnumMap<AdFormat?, List<AdNetwork?>> {
        var map: Map<String?, List<Number?>>?
        val failOverNetworkOnAdFormatMap: EnumMap<AdFormat?, List<AdNetwork?>> =
            EnumMap(AdFormat::class.java)

        val type = object : TypeToken<Map<String, List<Int>>>() {}.type
        val key = "FAIL_OVER_NETWORK_ON_AD_FORMAT"
        map = AppPreferences.getObjectOrNull(key, type) as Map<String?, List<Number?>>?
        if (map == null || map.isEmpty()) {
            try {
                map = AppsKitSDKJSONManager.getInstance()
                    .getFormattedResponse(key, defaultAdsJson, type)
                        as Map<String?, List<Number?>>?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (map != null && !map.isEmpty()) {
            for ((key1, value) in map) {
                var networkIdList: ArrayList<AdNetwork> = ArrayList()
                for (itemNetworkId in value) {
                    // Ids are read as Number and truncated by toInt, so 2.0 becomes 2; a null id
                    // throws.
                    val networkId = itemNetworkId!!.toInt()
                    // An id that matches no AdNetwork.networkId becomes ADMOB, so [known id, 99]
                    // yields [that network, ADMOB].
                    val adNetwork = AdNetwork.values()
                        .find { it.networkId == networkId } ?: AdNetwork.ADMOB

                    networkIdList.add(adNetwork)
                }
                // Each key must equal some AdFormat.jsonKey: find returns null otherwise, and
                // EnumMap does not accept a null key.
                failOverNetworkOnAdFormatMap[AdFormat.values()
                    .find { it.jsonKey == key1 }] = networkIdList
            }
        }
        return failOverNetworkOnAdFormatMap

    }

    /**
     * Each entry value is parsed as a map of string to string list and stored under the AdFormat
     * whose jsonKey equals the entry key; the same null-key rule applies.
     */
    fun getMapFromJson(jsonElements: Set<Map.Entry<String, JsonElement>>): EnumMap<AdFormat?, Any?> {

        val adsInfoMap: EnumMap<AdFormat?, Any?> = EnumMap(
            AdFormat::class.java
        )

        val gson = Gson()
        val type = object : TypeToken<Map<String, List<String>>>() {}.type
        jsonElements.forEach {
            adsInfoMap[AdFormat.values()
                .find { item -> item.jsonKey == it.key }] =  gson.fromJson(
                it.value,
                type
            )
        }
        return adsInfoMap
    }
    /**
     * A stored literal "null" under key gives null without consulting defaultKey; only a missing
     * key falls through. Example: key absent and defaultKey "abc" gives "abc"; the default value
     * is not checked for "null".
     */
    fun getPrefWithDefault(key: String,defaultKey: String):String?{
        var value = AppPreferences.getStringOrDefault(key, null)
        if (value==null) {
            value= AppPreferences.getStringOrDefault(defaultKey, null)
        }
        else if (value=="null"){
           return null
        }
        return value
    }
    /**
     * Same lookup order as the failover map, but each format maps to a single network id; unknown
     * ids become ADMOB and an empty map is returned when both sources are empty.
     */
    fun getNetworkOnAdFormatMap(): EnumMap<AdFormat?, AdNetwork> {
        val map: EnumMap<AdFormat?, AdNetwork> = EnumMap(AdFormat::class.java)
       val key = "NETWORK_ON_AD_FORMAT"
        val type = object : TypeToken<Map<String, Int>>() {}.type
        var networkOnAdFormatAsMap =
            AppPreferences.getObjectOrNull(key, type) as Map<String?, Number?>?
        if (networkOnAdFormatAsMap == null || networkOnAdFormatAsMap.isEmpty()) {
            try {
                networkOnAdFormatAsMap = AppsKitSDKJSONManager.getInstance()
                    .getFormattedResponse(key, defaultAdsJson, type) as Map<String?, Number?>?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        if (networkOnAdFormatAsMap != null&& !networkOnAdFormatAsMap.isEmpty()) {
            for ((key1, value) in networkOnAdFormatAsMap) {
                val networkId = value!!.toInt()
                val adNetwork = AdNetwork.values().find { it.networkId == networkId
                } ?: AdNetwork.ADMOB
                map[AdFormat.values().find { it.jsonKey == key1 }] = adNetwork
            }
        }
        return map
    }

    /**
     * Any failure, including a result that is not a String, becomes an empty string.
     */
    fun getStringFromJson(key:String):String{
        return try {
            AppsKitSDKJSONManager.getInstance()
             .getFormattedResponse(key,defaultAdsJson,object : TypeToken<String>() {}.type) as String
        } catch (e:Exception){
           ""
        }
    }

    /**
     * A non-empty argument is used as given; null or empty falls back to getNetworkOnAdFormatMap,
     * i.e. preferences and then the default JSON.
     */
    fun setNetworkOnAdFormatMap(NetworkPriority: Map<String?,Number?>?) {
        val networkOnAdFormatMap: EnumMap<AdFormat?,AdNetwork> = if(NetworkPriority !=null &&!NetworkPriority.isEmpty()) {
            EnumMap<AdFormat?,AdNetwork>(AdFormat::class.java).apply {
                for ((key,value )in NetworkPriority ){
                     val networkId = value!!.toInt()
                    val adNetwork = AdNetwork.values().find { it.networkId == networkId} ?: AdNetwork.ADMOB
                    put(AdFormat.values().find { it.jsonKey == key},adNetwork)
                }
            }
        } else
            getNetworkOnAdFormatMap()
        val adsManager = AdsManager.getInstance()
        // The map is stored on AdsManager before initializeSdks is called, and every call of this
        // method calls initializeSdks again.
        adsManager.networkByFormat = networkOnAdFormatMap
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "NetworkOnFormatMap fetch as  : ${adsManager.networkByFormat}")
        adsManager.initializeSdks()
    }
    /**
     * Mirrors setNetworkOnAdFormatMap for failover lists, with the same ADMOB substitution for
     * unknown ids and the same fallback on null or empty input.
     */
    fun setFailOverNetworkOnAdFormatMap(NetworkPriority: Map<String?,List<Number?>>?) {
         val failOverNetworkOnAdFormatMap: EnumMap<AdFormat?,List<AdNetwork?>> = if(NetworkPriority !=null &&!NetworkPriority.isEmpty()) {
            EnumMap<AdFormat?,List<AdNetwork?>>(AdFormat::class.java).apply {
                for ((key,value )in NetworkPriority ){
                    var networkIdList: ArrayList<AdNetwork?> = ArrayList()
                    for (itemNetworkId in value) {
                        val networkId = itemNetworkId!!.toInt()
                        val adNetwork = AdNetwork.values()
                            .find { it.networkId == networkId } ?: AdNetwork.ADMOB
                        networkIdList.add(adNetwork)
                    }
                    put(AdFormat.values().find { it.jsonKey == key},networkIdList)
                }
            }
        } else
             getFailOverNetworkOnAdFormatMap()
        val adsManager = AdsManager.getInstance()
        // Stored before initializeSdks, so calling both set methods triggers initializeSdks twice.
        adsManager.failoverNetworkByFormat = failOverNetworkOnAdFormatMap
        AnalyticsLogger.logToConsole(AppsKitSDKLogType.INFO, "FailOverNetworkOnFormatMap fetch as  : ${adsManager.failoverNetworkByFormat}")
        adsManager.initializeSdks()
    }
}
