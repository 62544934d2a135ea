/*
 * Packs one deferred call into a Runnable. The constructor stores three untyped arguments and an
 * integer case, and run() switches on that case, casts the arguments back to the types that case
 * needs and makes the call. Cases 0 to 22 forward to database, work-manager and SDK helpers. The
 * rest set a wallpaper from a bitmap: case 23 downloads an image and posts case 24 to the UI
 * thread, case 28 downloads two images, and the others apply a bitmap already held. Callers must
 * give each caseId arguments of the matching types in the matching order, or the casts fail when
 * run() executes.
 */
package androidx.room

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0
import com.applovin.impl.q4_2
import com.applovin.impl.r4
import com.applovin.impl.s3
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFi1kSDK
import com.appsflyer.internal.AFi1pSDK
import com.chartboost.heliumsdk.Ilrd
import com.chartboost.heliumsdk.controllers.banners.BannerController
import com.chartboost.heliumsdk.domain.CachedAd
import com.chartboost.heliumsdk.domain.PartnerAd
import com.example.appboilerplate.activities.AiWallpaperActivity
import com.example.appboilerplate.activities.DispatchRunnable
import com.example.appboilerplate.activities.FavWallpapersActivity
import com.example.appboilerplate.activities.HomeActivity
import com.example.appboilerplate.activities.MainActivity
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity
import com.example.appboilerplate.utils.WallpaperTarget
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

import analytics.AdsSdkHelper
import ids.AppIdHelper

import java.net.URL
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import exceptions.UnmatchedBranchException

import org.json.JSONObject

// Deferred action chosen by caseId; target, extra and payload carry its arguments.
class e(@JvmField val target: Any?, @JvmField val extra: Any?, @JvmField val payload: Any?, @JvmField val caseId: Int) : Runnable {

    /**
     * Builds case 19 with the message stored in extra and the throwable in payload. run() reads
     * them back in swapped order, so the call still receives checker, t and msg. Example:
     * e(checker, t, "x") gives target=checker, extra="x", payload=t.
     */
    constructor(checker: AFd1fSDK, t: Throwable, msg: String) : this(checker, msg, t, 19)

    /**
     * Builds case 23, the download step. The arguments are reordered into the fields: target is
     * the wallpaper target, extra is the image URL and payload is the activity, matching the casts
     * in case 23.
     */
    constructor(uri: String, wallpaperTarget: WallpaperTarget, activity: AiWallpaperActivity) : this(wallpaperTarget, uri, activity, 23)

    /**
     * Each branch casts the three fields back to the types it expects, so a mismatched field
     * throws ClassCastException here and not at construction. Generic casts such as List<*>,
     * Array<Any?> or AtomicReference<Bitmap> check only the outer class, so a wrong element type
     * shows up later, where the element is used. Any caseId outside 0 to 28, negative values
     * included, falls into the last branch.
     */
    override fun run() {
        when (this.caseId) {
            // Cases 0 and 1 forward a database, a SQL string and its arguments unchanged: an array
            // for case 0 and a list for case 1.
            0 -> InterceptedQueries.j(this.target as SupportSQLiteDatabase, this.extra as String, this.payload as Array<Any?>)
            1 -> InterceptedQueries.a(this.target as SupportSQLiteDatabase, this.extra as String, this.payload as ArrayList<*>)
            // updateWork returns a future for the update. setFuture makes the target future
            // complete with that future's outcome, so whoever waits on target sees either the
            // update result or its failure.
            2 -> (this.target as SettableFuture<WorkManager.UpdateResult>).setFuture((this.extra as WorkManagerImpl).updateWork(this.payload as WorkRequest))
            // Cases 3 to 22 each pass target, extra and payload to a static call in that order,
            // except case 19. Nothing in this class inspects their values.
            3 -> a1_2.c(this.target as a1_2, this.extra as com.applovin.impl.sdk.ad.b_2, this.payload as CustomTabsSession)
            4 -> a1_2.a(this.target as a1_2, this.extra as List<*>, this.payload as CustomTabsSession)
            5 -> com.applovin.impl.adview.a_2.m(this.target as com.applovin.impl.adview.a_2, this.extra as String, this.payload as String)
            6 -> d5_2.e(this.target as d5_2, this.extra as r4, this.payload as q4_2.a_2)
            7 -> g4_2.a(this.target as g4_2, this.extra as Executor, this.payload as g4_2.b_2)
            8 -> l2_2.B(this.target as MaxAdReviewListener, this.extra as String, this.payload as MaxAd)
            9 -> MaxAdViewImpl.m(this.target as MaxAdViewImpl, this.extra as com.applovin.impl.mediation.ads.a_2.a_3, this.payload as com.applovin.impl.mediation.d_2.b_2)
            10 -> MaxFullscreenAdImpl.b_2.a(this.target as MaxFullscreenAdImpl.b_2, this.extra as String, this.payload as MaxError)
            11 -> s3.d(this.target as s3, this.extra as String, this.payload as Runnable)
            12 -> s3.g(this.target as s3, this.extra as View, this.payload as List<*>)
            13 -> com.applovin.impl.sdk.network.b_2.e(this.target as com.applovin.impl.sdk.network.b_2, this.extra as com.applovin.impl.sdk.network.d_2, this.payload as AppLovinPostbackListener)
            14 -> ImageViewUtils.g(this.target as j_2, this.extra as Bitmap, this.payload as ImageView)
            15 -> u0_2.b(this.target as u0_2, this.extra as q0, this.payload as Activity)
            16 -> x7_2.f(this.target as x7_2, this.extra as com.applovin.impl.sdk.network.e, this.payload as AppLovinPostbackListener)
            17 -> z1_2.b(this.target as z1_2, this.extra as y1_2, this.payload as List<*>)
            18 -> AFb1vSDK.b(this.target as AFb1vSDK, this.extra as Context, this.payload as Intent)
            // Payload comes before extra here, which undoes the swap made by the case-19
            // constructor.
            19 -> AFd1fSDK.c(this.target as AFd1fSDK, this.payload as Throwable, this.extra as String)
            20 -> AFi1kSDK.b(this.target as AFi1kSDK, this.extra as AFi1pSDK, this.payload as Runnable)
            21 -> Ilrd.a(this.target as Ilrd, this.extra as String, this.payload as JSONObject)
            22 -> BannerController.a(this.target as BannerController, this.extra as PartnerAd, this.payload as CachedAd)
            23 -> {
                // This case does network I/O. Android throws NetworkOnMainThreadException for that
                // on the main thread, and the catch below would swallow it and leave the bitmap
                // null.
                val uri = this.extra as String
                val modeIdentifier = AiWallpaperActivity.INITIAL_CODE
                var bitmap: Bitmap? = null
                try {
                    val conn = URL(uri).openConnection()
                    conn.connect()
                    // use closes the stream even when decoding throws. decodeStream returns null
                    // for data it cannot decode, so bitmap can be null without any exception.
                    bitmap = conn.getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    // A failed download or decode is only printed; the flow continues with a null
                    // bitmap.
                    e.printStackTrace()
                }
                // Posts case 24 to the UI thread with the fields reshuffled: target stays the
                // wallpaper target, the activity moves to extra and the bitmap moves to payload.
                // Example: a case-23 object with target=T, extra=url and payload=act yields e(T,
                // act, bitmap, 24).
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(
                    e(
                        this.target as WallpaperTarget,
                        this.payload as AiWallpaperActivity,
                        bitmap,
                        24
                    )
                )
            }
            // Applies the downloaded bitmap, then reports the outcome by toast and hides the
            // loading overlay. These view changes are why case 23 posts this step through
            // runOnUIThread.
            24 -> {
                val wallpaperTarget = this.target as WallpaperTarget
                val targetFlush = this.extra as AiWallpaperActivity
                val runtimeCheck = AiWallpaperActivity.INITIAL_CODE
                // Null when the download or decode in case 23 failed; it is handed to setBitmap
                // unchanged.
                val decodedBitmap = this.payload as Bitmap?

                val resultMsg = try {
                    // Ordinal 0 targets the home screen with FLAG_SYSTEM and 1 the lock screen
                    // with FLAG_LOCK. Ordinal 2 calls the one-argument setBitmap. Any other
                    // ordinal throws, and the catch turns that into the error message.
                    when (wallpaperTarget.ordinal) {
                        0 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            // The analytics event is sent before setBitmap, so it is recorded even
                            // when applying the wallpaper then fails.
                            logger.fireAnalyticsEvent(
                                targetFlush,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(targetFlush.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_HOME"
                                )
                            )
                            // The !! throws if the activity holds no wallpaper manager. That
                            // exception is caught below and produces the error toast.
                            targetFlush.wallpaperManager!!
                                .setBitmap(decodedBitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                        }
                        1 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                targetFlush,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(targetFlush.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_LOCK"
                                )
                            )
                            targetFlush.wallpaperManager!!
                                .setBitmap(decodedBitmap, null, false, WallpaperManager.FLAG_LOCK)
                        }
                        2 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                targetFlush,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(targetFlush.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_BOTH"
                                )
                            )
                            targetFlush.wallpaperManager!!.setBitmap(decodedBitmap)
                        }
                        else -> throw UnmatchedBranchException(0)
                    }
                    // The try expression yields the toast text: the success string when setBitmap
                    // returns, or the error string after any exception in the branch.
                    targetFlush.getString(com.dorberia.wallpaper.R.string.wallpaper_applied_successfully)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    targetFlush.getString(com.dorberia.wallpaper.R.string.exception_message)
                }
                // The toast is shown before the overlay is hidden, on both the success and the
                // failure path.
                AppsKitSDKUtils.makeToast(resultMsg)
                // Hiding the overlay is guarded on its own, so a failure here is logged to the
                // console and does not propagate out of run() after the toast.
                try {
                    (targetFlush.binding.loadingLayout as FrameLayout).visibility = View.GONE
                } catch (ex: Exception) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "error in hideLoadingAnimation as : " + ex.message)
                    ex.printStackTrace()
                }
            }
            // Same apply flow for FavWallpapersActivity. The bitmap is read from the
            // AtomicReference only when a branch runs, so whatever value it holds at that moment
            // is used.
            25 -> {
                val wMode = this.extra as WallpaperTarget
                val rcode = FavWallpapersActivity.REQUEST_CODE
                val boundContext = this.target as FavWallpapersActivity
                val flushedBitmap = this.payload as AtomicReference<Bitmap>
                try {
                    // The literal flags 1 and 2 equal WallpaperManager.FLAG_SYSTEM and FLAG_LOCK.
                    // This when has no else branch, so an ordinal above 2 sets nothing but still
                    // reaches the success toast.
                    when (wMode.ordinal) {
                        0 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                boundContext,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(boundContext.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_HOME"
                                )
                            )
                            boundContext.wallpaperManager.setBitmap(flushedBitmap.get(), null, false, 1)
                        }
                        1 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                boundContext,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(boundContext.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_LOCK"
                                )
                            )
                            boundContext.wallpaperManager.setBitmap(flushedBitmap.get(), null, false, 2)
                        }
                        2 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                boundContext,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(boundContext.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_BOTH"
                                )
                            )
                            boundContext.wallpaperManager.setBitmap(flushedBitmap.get())
                        }
                    }

                    // Reached only when the chosen branch finished without throwing; any exception
                    // skips it and shows the error toast instead.
                    AppsKitSDKUtils.makeToast(boundContext.getString(com.dorberia.wallpaper.R.string.wallpaper_applied_successfully))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AppsKitSDKUtils.makeToast(boundContext.getString(com.dorberia.wallpaper.R.string.exception_message))
                }
                // Runs after both the success and the error path. Unlike case 24 it is not
                // guarded, so an exception here propagates out of run().
                boundContext.binding.loadingLayout.visibility = View.GONE
            }
            // Same flow as case 25, here for HomeActivity: the bitmap comes from the
            // AtomicReference and the overlay is hidden without a guard at the end.
            26 -> {
                val nMode = this.extra as WallpaperTarget
                val zval = HomeActivity.defaultPosition
                val rootTarget = this.target as HomeActivity
                val injectedBitmap = this.payload as AtomicReference<Bitmap>
                try {
                    // Flags 1 and 2 map to the home and lock screens as in case 25. Ordinals above
                    // 2 match no branch and still show the success toast.
                    when (nMode.ordinal) {
                        0 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                rootTarget,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(rootTarget.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_HOME"
                                )
                            )
                            rootTarget.wallpaperManager.setBitmap(injectedBitmap.get(), null, false, 1)
                        }
                        1 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                rootTarget,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(rootTarget.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_LOCK"
                                )
                            )
                            rootTarget.wallpaperManager.setBitmap(injectedBitmap.get(), null, false, 2)
                        }
                        2 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                rootTarget,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(rootTarget.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_BOTH"
                                )
                            )
                            rootTarget.wallpaperManager.setBitmap(injectedBitmap.get())
                        }
                    }

                    AppsKitSDKUtils.makeToast(rootTarget.getString(com.dorberia.wallpaper.R.string.wallpaper_applied_successfully))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AppsKitSDKUtils.makeToast(rootTarget.getString(com.dorberia.wallpaper.R.string.exception_message))
                }
                rootTarget.binding.loadingLayout.visibility = View.GONE
            }
            // Applies the held bitmap for MainActivity without sending analytics events and shows
            // toasts directly. It also drives the pendingApply flag: a request marked there is
            // carried out after this apply succeeds, and every failure path clears the flag
            // instead.
            27 -> {
                val stateTarget = this.extra as WallpaperTarget
                val iVal = MainActivity.REQUEST_CODE
                val cxt = this.target as MainActivity
                // If reading the ordinal throws, the pending request is dropped, an error toast is
                // shown and run() returns before any wallpaper is set.
                val ordinal = try {
                    stateTarget.ordinal
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    cxt.pendingApply = false
                    Toast.makeText(cxt, cxt.getString(com.dorberia.wallpaper.R.string.exception_message), Toast.LENGTH_SHORT).show()
                    return
                }
                val atomicWrapper = this.payload as AtomicReference<Bitmap>
                try {
                    when (ordinal) {
                        0 -> {
                            cxt.wallpaperManager.setBitmap(atomicWrapper.get(), null, false, 1)
                        }
                        1 -> {
                            cxt.wallpaperManager.setBitmap(atomicWrapper.get(), null, false, 2)
                        }
                        2 -> {
                            cxt.wallpaperManager.setBitmap(atomicWrapper.get())
                        }
                    }
                    Toast.makeText(cxt, cxt.getString(com.dorberia.wallpaper.R.string.wallpaper_applied_successfully), Toast.LENGTH_SHORT).show()
                    // Only on SDK 32 and below is the loading LiveData reset to false, creating it
                    // first if absent. LiveData's setValue requires the main thread, so this case
                    // must run there.
                    if (android.os.Build.VERSION.SDK_INT <= 32) {
                        val viewModel = cxt.viewModel
                        if (viewModel.loading == null) {
                            viewModel.loading = MutableLiveData()
                        }
                        val loading = viewModel.loading
                        if (loading != null) {
                            loading.value = false
                        }
                    }
                    // The flag is cleared before applyPendingWallpaper is called, so a new pending
                    // request set during that call is not wiped afterwards.
                    if (cxt.pendingApply) {
                        cxt.pendingApply = false
                        cxt.applyPendingWallpaper()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A failed apply also discards any pending request.
                    cxt.pendingApply = false
                    Toast.makeText(cxt, cxt.getString(com.dorberia.wallpaper.R.string.exception_message), Toast.LENGTH_SHORT).show()
                }
            }
            // Downloads two images for StaticWallpaperSliderActivity one after the other, then
            // posts both to the UI thread. Like case 23, this does network I/O and must run off
            // the main thread.
            28 -> {
                val qUrl = this.extra as String
                val sUrl = this.payload as String
                val alpha = StaticWallpaperSliderActivity.REQUEST_CODE
                val cv_target = this.target as StaticWallpaperSliderActivity
                var highBitmap: Bitmap? = null
                var lowBitmap: Bitmap? = null
                try {
                    // If the first download throws, the second is skipped and both bitmaps stay
                    // null. If only the second fails, highBitmap is kept and lowBitmap stays null.
                    highBitmap = URL(qUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    lowBitmap = URL(sUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // lowBitmap, from the second URL, is passed before highBitmap, from the first.
                // Either may be null.
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(DispatchRunnable(cv_target, lowBitmap, highBitmap, 0))
            }
            else -> {
                // Reached by caseId 29 and every other value not matched above. Applies a bitmap
                // for StaticWallpaperSliderActivity like case 24, except that wallpaperManager is
                // used without !! and the when has no else, so an ordinal above 2 still yields the
                // success text.
                val wopt = this.extra as WallpaperTarget
                val bopt = StaticWallpaperSliderActivity.REQUEST_CODE
                val intentCxt = this.target as StaticWallpaperSliderActivity
                // Cast as nullable, so a null payload reaches setBitmap unchanged.
                val loopBitmap = this.payload as Bitmap?
                val loopResult = try {
                    when (wopt.ordinal) {
                        0 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                intentCxt,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(intentCxt.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_HOME"
                                )
                            )
                            intentCxt.wallpaperManager.setBitmap(loopBitmap, null, false, 1)
                        }
                        1 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                intentCxt,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(intentCxt.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_LOCK"
                                )
                            )
                            intentCxt.wallpaperManager.setBitmap(loopBitmap, null, false, 2)
                        }
                        2 -> {
                            val logger = AnalyticsLogger.getInstance()
                            AdsSdkHelper.getDefaultInstance()
                            logger.fireAnalyticsEvent(
                                intentCxt,
                                AdsSdkHelper.buildEventNameWithId(
                                    AppIdHelper.resolveId(intentCxt.screenId),
                                    AppsKitSDKEventType.BUTTON,
                                    "SET_WALLPAPER_ON_BOTH"
                                )
                            )
                            intentCxt.wallpaperManager.setBitmap(loopBitmap)
                        }
                    }

                    // Becomes the toast text only when the branch above returned normally; the
                    // catch supplies the error string otherwise.
                    intentCxt.getString(com.dorberia.wallpaper.R.string.wallpaper_applied_successfully)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    intentCxt.getString(com.dorberia.wallpaper.R.string.exception_message)
                }
                AppsKitSDKUtils.makeToast(loopResult)
                // Guarded like case 24, so a failure while hiding the overlay is logged to the
                // console and not thrown from run().
                try {
                    intentCxt.binding.loadingLayout.visibility = View.GONE
                } catch (ex: Exception) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "error in hideLoadingAnimation as : " + ex.message)
                    ex.printStackTrace()
                }
            }
        }
    }
}
