/*
 * Keeps a map from ad unit to AdInfo2 for one ad format and also serves as a LoaderFactory that
 * builds file and Uri loaders for that format. Subclasses supply the format through getAdFormat,
 * which the no-argument constructor calls during construction, before any subclass field is
 * initialised. mergeAdStates folds incoming unit info into the map. The update methods write the
 * state of one unit. For SHOWING and DISMISSED they also update the format-wide AdStateTracker
 * held in AdsManager's formatStates. The overloads funnel into two bodies: the three-argument
 * updateAdState delegates to updateAdStateWithAd, and setAdState delegates to the two-argument
 * updateAdState.
 */
package com.dorberia.pentabitessentials.ads_manager

import android.content.Context
import android.net.Uri
import ads.format.AdFormat
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import fileloaders.UriFileLoader
import loading.Loader
import loading.LoaderFactory
import loading.MultiLoaderFactory
import adstate.AdState
import java.io.File

abstract class AdStateStore : LoaderFactory {
    @JvmField
    val adStates: HashMap<String, AdInfo2>
    /**
     * Held as Any? and cast at each use: to AdFormat when building AdInfo2 entries and tracker
     * keys, and to Class<*> when building loaders.
     */
    @JvmField
    val adFormat: Any?


    constructor(adStates: HashMap<String, AdInfo2>, adFormat: Any?) {
        this.adStates = adStates
        this.adFormat = adFormat
    }

    /**
     * Calls the abstract getAdFormat from the constructor, so an implementation must not read
     * subclass state that is not yet set.
     */
    constructor() {
        this.adStates = HashMap<String, AdInfo2>()
        this.adFormat = getAdFormat()
    }

    /**
     * Returns the ad format of this store; implemented by subclasses
     */
    abstract fun getAdFormat(): AdFormat

    /**
     * Builds a File loader and a Uri loader for the same data class and wraps both in one
     * UriFileLoader.
     */
    override fun createLoader(multiLoaderFactory: MultiLoaderFactory): Loader {
        val adFormatClass = adFormat as Class<*>?
        // Loaders for file and URI models with the same data class
        val fileLoader = multiLoaderFactory.build(File::class.java, adFormatClass)
        val uriLoader = multiLoaderFactory.build(Uri::class.java, adFormatClass)
        return UriFileLoader(adStates as Context?, fileLoader, uriLoader, adFormatClass)
    }

    open fun mergeAdStates(adIds: Map<String, AdInfo2>) {
        // When the map is empty, every incoming entry is copied as is; otherwise keys are merged
        // one by one.
        val adState = (adStates as HashMap<String, AdInfo2>?)!!.isEmpty()
        if (adState) {
            (adStates as HashMap<String, AdInfo2>?)!!.putAll(adIds)
        } else {
            // New units are inserted whole, while existing units take only isPostLoadingEnabled.
            // For example, stored {a} merged with incoming {a, b} keeps a's other fields, copies
            // a's flag and adds b.
            for ((adUnit, adInfo) in adIds) {
                val adInfo2 = (adStates as HashMap<String, AdInfo2>?)!![adUnit]
                if (adInfo2 == null) {
                    (adStates as HashMap<String, AdInfo2>?)!![adUnit] = adInfo
                    continue
                }
                // A failure while copying the flag is logged under the PTB_LOG_ADS tag, and the
                // loop moves on to the next unit.
                try {
                    (adStates as HashMap<String, AdInfo2>?)!![adUnit]!!.isPostLoadingEnabled = adInfo.isPostLoadingEnabled
                } catch (e: Exception) {
                    e.fillInStackTrace()
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                        "Error in updating post loading state in ad state map as : ",
                        e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR
                    )
                }
            }
        }
    }

    open fun updateAdState(adUnit: String?, adState: AdState?) {
        // A missing unit gets a new AdInfo2 with no ad object and a false flag, and the requested
        // state is then applied either way.
        var info = (adStates as HashMap<String?, AdInfo2>?)!![adUnit]
        if (info == null) {
            info = AdInfo2(adFormat as AdFormat?, null, adUnit, adState, false)
        }
        info.adState.setState(adState)
        (adStates as HashMap<String?, AdInfo2>?)!![adUnit] = info

        // Only SHOWING and DISMISSED reach the format tracker, which is created when absent or
        // updated otherwise, then stored back; other states stay per unit.
        if (adState == AdState.SHOWING || adState == AdState.DISMISSED) {
            run {
                val formatState = adState
                val stateMap = AdsManager.getInstance().formatStates as MutableMap<AdFormat, AdStateTracker>
                var stateTracker = stateMap?.get(((adFormat) as AdFormat?)!!)
                if (stateTracker == null) {
                    stateTracker = AdStateTracker(formatState)
                } else {
                    stateTracker.setState(formatState)
                }
                stateMap?.put(((adFormat) as AdFormat?)!!, stateTracker)
            }
        }
    }

    /**
     * Unlike updateAdState, this also replaces the ad object on existing entries, and a null
     * object forces the unit to IDLE. With ("u", SHOWING, null), unit u ends up IDLE while the
     * format tracker still records SHOWING.
     */
    open fun updateAdStateWithAd(adUnit: String?, adState: AdState?, adObject: Any?) {
        var info = (adStates as HashMap<String?, AdInfo2>?)!![adUnit]
        if (info == null) {
            info = AdInfo2(adFormat as AdFormat?, adObject, adUnit, adState, false)
        }
        val state = info.adState
        state.setState(adState)
        info.adObject = adObject

        if (adObject == null) {
            state.setState(AdState.IDLE)
        }


        (adStates as HashMap<String?, AdInfo2>?)!![adUnit] = info
        if (adState == AdState.SHOWING || adState == AdState.DISMISSED) {
            run {
                val formatState = adState
                val stateMap = AdsManager.getInstance().formatStates as MutableMap<AdFormat, AdStateTracker>
                var stateTracker = stateMap?.get(((adFormat) as AdFormat?)!!)
                if (stateTracker == null) {
                    stateTracker = AdStateTracker(formatState)
                } else {
                    stateTracker.setState(formatState)
                }
                stateMap?.put(((adFormat) as AdFormat?)!!, stateTracker)
            }
        }
    }

    /** As updateAdStateWithAd: records the state together with the ad object. */
    open fun updateAdState(adUnit: String?, adState: AdState?, adObject: Any?) {
        updateAdStateWithAd(adUnit, adState, adObject)
    }

    /** As updateAdState. */
    open fun setAdState(adUnit: String?, adState: AdState?) {
        updateAdState(adUnit, adState)
    }

}
