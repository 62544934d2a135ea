/*
 * Prepares and shows interstitial placements, handling two in-house promotion kinds before regular
 * ad units. loadAd looks at the first id in adUnitIds. For "FP" or "CP" it picks the next
 * comma-separated entry from featurePromoList or crossPromoList in rotation, parses it into
 * featurePromoData or crossPromoData, and marks the placeholder as loaded. For any other id it
 * checks adStates and sets readyToLoad when no ad is loaded and no load is running. show2 takes
 * the placeholder out of the loaded lists and shows the parsed entry through showFeaturePromo or
 * showCrossPromo, so a load must come before its show, and each load covers one show.
 */
package com.dorberia.pentabitessentials.ads_manager

import ads.format.AdFormat
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import analytics.AdsSdkHelper
import adstate.AdState
import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import prefs.AppPreferences
import ads.AdEventListener
import promo.FeaturePromotionLauncher

abstract class BaseAdLoader2 : AdStateStore() {

    /**
     * Cleared at the start of loadAd and set true only by its last line, once no promo was
     * handled, no ad was loaded and no id was still loading.
     */
    @JvmField
    var readyToLoad = false
    /**
     * Entries are comma-separated strings. A cross promo needs at least 3 fields and a feature
     * promo at least 5.
     */
    var crossPromoList: MutableList<String>? = mutableListOf()
    var featurePromoList: MutableList<String>? = mutableListOf()
    /**
     * Placeholders whose promo was prepared by loadAd and not yet shown. hasAd reads these lists
     * and show2 removes from them.
     */
    val loadedCrossPromos = ArrayList<String>()
    val loadedFeaturePromos = ArrayList<String>()
    @JvmField
    var context : Context?= null
    /**
     * Holds the entry parsed most recently, shared by all placeholders. The show methods read
     * whatever was parsed last.
     */
    var crossPromoData : Array<String>? = null
    var featurePromoData : Array<String>? = null

    final override fun getAdFormat(): AdFormat {
        return AdFormat.INTERSTITIAL
    }

    /**
     * Returns the adObject of the first id, in list order, that has one. For example, with ids [a,
     * b], where a has a state but no object and b has an object, b's object is returned.
     */
    fun getLoadedAd(rotatedIds: List<String>?): Any? {
        if (rotatedIds.isNullOrEmpty()) return null
        for (id in rotatedIds) {
            val state = adStates[id]
            if (state != null && state.adObject != null) {
                return state.adObject
            }
        }
        return null
    }

    /**
     * True if a regular ad is loaded or a feature or cross promo is waiting for this placeholder.
     */
    fun hasAd(placeholder: String, rotatedIds: List<String>?): Boolean {
        return getLoadedAd(rotatedIds) != null ||
                this.loadedFeaturePromos.contains(placeholder) ||
                this.loadedCrossPromos.contains(placeholder)
    }

    /**
     * adUnitIds must not be empty, because index 0 is read without a check. Each fallback calls
     * loadAd again with the first id dropped.
     */
    open fun loadAd(activity : Context, adUnitIds: List<String>, loadListener: AdEventListener?, placeholder: String){

        this.context = activity
        readyToLoad = false
        // Feature promos are handled before the REMOVE_ADS check, so they still load after ads
        // were removed.
        if (adUnitIds[0] == "FP") {
            if(loadedFeaturePromos.contains(placeholder)){
                loadListener?.onAdReady()
            } else if(!featurePromoList.isNullOrEmpty()){
                // Rotation example: with 3 entries and a stored index of 5, entry 0 is used and 1
                // is stored; with a stored index of 2, entry 2 is used and 0 is stored.
                val fpIndex = AppPreferences.getInt("LAST_FP_INDEX")
                val index = if(fpIndex >= featurePromoList!!.size) 0 else fpIndex
                // Trailing empty fields are dropped, so "a,b,," parses to 2 fields.
                featurePromoData = featurePromoList!![index].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                AppPreferences.putInt(if (index + 1 >= featurePromoList!!.size) 0 else index + 1, "LAST_FP_INDEX")
                // The stored index has already moved on, so an entry with too few fields is
                // skipped next time. Here the next id is tried, or onAdFailed is called if none is
                // left.
                if(featurePromoData != null && featurePromoData!!.size >= 5){
                    try{
                        AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.buildFullAdBundle(3, placeholder, 1, 2, null, null, "FP", null, null, featurePromoData!![0]))
                    }catch (e:Exception){
                        com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in reporting FP request in AdMob interstitial as : ", e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR)
                    }
                    loadedFeaturePromos.add(placeholder)
                    loadListener?.onAdReady()
                } else {
                    val rotatedIds = ArrayList(adUnitIds)
                    rotatedIds.removeAt(0)
                    if(rotatedIds.size > 0){
                        loadAd(activity, rotatedIds, loadListener, placeholder)
                    }else{
                        loadListener?.onAdFailed()
                    }
                }
            } else if(adUnitIds.size > 1) {
                val rotatedIds = ArrayList(adUnitIds)
                rotatedIds.removeAt(0)
                loadAd(activity, rotatedIds, loadListener, placeholder)
            }else{
                loadListener?.onAdFailed()
            }
            readyToLoad = false
            AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO,"No Feature Promotion or Feature Promotion found for placeholder : $placeholder")
            return
        }

        // From here on, removing ads stops both cross promos and regular ads and reports a
        // failure.
        if (AppPreferences.getBoolean("REMOVE_ADS")) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't Load Interstitial Ad")
            loadListener?.onAdFailed()
            readyToLoad = false
            return
        }

        if(adUnitIds[0] == "CP"){
            if(loadedCrossPromos.contains(placeholder)){
                loadListener?.onAdReady()
            } else if(!crossPromoList.isNullOrEmpty()){
                // Uses the same rotation as feature promos, but with its own stored index and a
                // minimum of 3 fields.
                val cpIndex = AppPreferences.getInt("LAST_CP_INDEX")
                val index = if(cpIndex >= crossPromoList!!.size) 0 else cpIndex
                crossPromoData = crossPromoList!![index].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                AppPreferences.putInt(if (index + 1 >= crossPromoList!!.size) 0 else index + 1, "LAST_CP_INDEX")
                if(crossPromoData != null && crossPromoData!!.size >= 3){
                    try{
                        AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.buildFullAdBundle(2, placeholder, 1, 2, null, null, "CP", null, null, crossPromoData!![0]))
                    }catch (e:Exception){
                        com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in reporting CP request in AdMob interstitial as : ", e, AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR)
                    }
                    loadedCrossPromos.add(placeholder)
                    loadListener?.onAdReady()
                } else {
                    val rotatedIds = ArrayList(adUnitIds)
                    rotatedIds.removeAt(0)
                    if(rotatedIds.size > 0){
                        loadAd(activity, rotatedIds, loadListener, placeholder)
                    }else{
                        loadListener?.onAdFailed()
                    }
                }
            } else if(adUnitIds.size > 1) {
                val rotatedIds = ArrayList(adUnitIds)
                rotatedIds.removeAt(0)
                loadAd(activity, rotatedIds, loadListener, placeholder)
            }else{
                loadListener?.onAdFailed()
            }
            readyToLoad = false
            return
        }
        AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO,"No Cross Promotion or Feature Promotion found for placeholder : $placeholder")
        // Check if ad already loaded
        if (getLoadedAd(adUnitIds) != null) {
            AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Ad already loaded")
            loadListener?.onAdReady()
            readyToLoad = false
            return
        }

        // Check if any key is currently loading
        for (key in adUnitIds) {
            val state = adStates[key]
            if (state != null) {
                state.adState.checkLoadingTimeout()
                if (state.adState.state == AdState.LOADING) {
                    AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial previous loading call is still in progress ")
                    readyToLoad = false
                    return
                }
            }
        }
        AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial ready for load request")
        readyToLoad = true
    }

    /**
     * Set by show2 when a show was asked for but no promo was consumed. The promo paths and the
     * REMOVE_ADS path clear it.
     */
    @JvmField
    var showPending = false

    /**
     * Passes fields 0 to 2 of the last parsed cross promo to CPAdActivity. context must have been
     * set by loadAd or show2, or the !! throws.
     */
    fun showCrossPromo(placeholder: String, eventListener: AdEventListener?) {
        if(crossPromoData != null && crossPromoData!!.size >= 3){
            val intent = Intent(context, CPAdActivity::class.java)
            intent.putExtra("CP_NAME", crossPromoData!![0])
                .putExtra("LOAD_AD_IMAGE_PATH", crossPromoData!![1])
                .putExtra("AD_CLICK_ACTION", crossPromoData!![2]).putExtra("PLACE_HOLDER", placeholder)
            context!!.startActivity(intent)
        }else{
            val currentTime = System.currentTimeMillis()
            eventListener?.onShowFailed()
        }
    }

    /**
     * Field 4 equal to "1" selects FeaturePromotionLauncher; any other value opens the bottom
     * sheet. The bottom sheet path requires an AppCompatActivity, or the cast throws into show2's
     * catch. Fields 0 to 3 map in order to newInstance's featureName, imagePath, targetActivity
     * and ctaText.
     */
    @Synchronized
    fun showFeaturePromo(activity: Activity, placeholder: String, eventListener: AdEventListener?) {
        val currentTime = System.currentTimeMillis()
        if(featurePromoData != null && featurePromoData!!.size >= 5){
            if(featurePromoData!![4] == "1"){
                FeaturePromotionLauncher.launch(activity, featurePromoData!![0], featurePromoData!![1], featurePromoData!![2], featurePromoData!![3], placeholder)
            }else{
                FeaturePromotionBottomSheet.newInstance(featurePromoData!![0], featurePromoData!![1], featurePromoData!![2], featurePromoData!![3], placeholder).show((activity as AppCompatActivity).supportFragmentManager, "FP_BOTTOM_SHEET")
            }
        }else{
            // When the data is too short, the "FP" state is reset to IDLE before onShowFailed is
            // called.
            updateAdState("FP", AdState.IDLE)
            val currentTime = System.currentTimeMillis()
            eventListener?.onShowFailed()
        }
    }

    /**
     * Works in a fixed order: feature promo first (even after ads were removed), then the
     * REMOVE_ADS check, then the cross promo. The placeholder is removed before showing, so a
     * second show needs a new load.
     */
    @Synchronized
    open fun show2(activity: Activity, placeholder: String, adUnitIds: List<String>?, eventListener: AdEventListener?) {

        this.context = activity
        if(loadedFeaturePromos.contains(placeholder)){
            loadedFeaturePromos.remove(placeholder)
            try {
                showFeaturePromo(activity, placeholder, eventListener)
            }catch (e:Exception){
                val currentTime = System.currentTimeMillis()
                com.bumptech.glide.d_2.c(e, StringBuilder("Error in FP show as : "), AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR)
                eventListener?.onShowFailed()
            }
            showPending = false
            return
        }

        // On this path no listener method is called.
        if (AppPreferences.getBoolean("REMOVE_ADS")) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't show Interstitial Ad")
            showPending = false
            return
        }

        val currentTime = System.currentTimeMillis()
        if(loadedCrossPromos.contains(placeholder)){
            loadedCrossPromos.remove(placeholder)
            showCrossPromo(placeholder, eventListener)
            showPending = false
            return
        }

        AnalyticsLogger.logWithTag("PTB_LOG_ADS", AppsKitSDKLogType.INFO,"No Cross Promotion or Feature Promotion found for placeholder : $placeholder")

        // Nothing was shown here, and the flag records that a show is still pending.
        showPending = true
    }

    /** As show2. */
    open fun show(activity: Activity, placeholder: String, adUnitIds: List<String>?, eventListener: AdEventListener?) {
        show2(activity, placeholder, adUnitIds, eventListener)
    }

    /** As loadAd. */
    fun loadInterstitial(activity: Context, adUnitIds: List<String>, loadListener: AdEventListener?, placeholder: String) {
        loadAd(activity, adUnitIds, loadListener, placeholder)
    }

    /** As loadAd. */
    fun loadInterstitialAd(activity: Context, adUnitIds: List<String>, loadListener: AdEventListener?, placeholder: String) {
        loadAd(activity, adUnitIds, loadListener, placeholder)
    }

    companion object {
        // Each entry is comma-separated; its second field is the image to preload
        fun preloadImages(keys: List<String>?) {
            try {
                for (key in keys!!) {
                    val cpkey = key.split(",").dropLastWhile { it.isEmpty() }
                    if (cpkey.size > 1) {
                        AppsKitSDKUtils.preloadImage(cpkey[1], FirebaseConfig.getInstance().context)
                    }
                }
            } catch (e: Exception) {
                e.fillInStackTrace()
            }
        }
    }
}
