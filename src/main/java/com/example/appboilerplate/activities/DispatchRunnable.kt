/*
 * Runs one of many callbacks on whatever thread executes it, with [type] picking the case and
 * [target], [firstArg] and [secondArg] supplying its inputs. Case 0 sets a pair of bitmaps as the
 * system and lock wallpaper on a StaticWallpaperSliderActivity. Case 1 loads a bitmap from a file
 * or a URL and posts the result to the UI thread. Case 22 reports an ad event and closes a dialog.
 * Every other case casts the three captured values to the types its static target method expects
 * and forwards them, so a caller must pair each type number with arguments of exactly those types.
 */
package com.example.appboilerplate.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.adapters.pangle.PangleInterstitialAdListener
import com.ironsource.adapters.pangle.PangleRewardedVideoAdListener
import com.ironsource.c7
import com.ironsource.d5_2
import com.ironsource.dl
import com.ironsource.en
import com.ironsource.gl
import com.ironsource.q4_2
import com.ironsource.`q4_2$c`
import com.ironsource.rj
import com.ironsource.uj
import com.ironsource.ul
import com.ironsource.vg_2
import com.ironsource.w6_2
import com.ironsource.`w6_2$a`
import com.ironsource.x5_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.onesignal.core.internal.application.impl.a_2
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.LogEntry
import com.example.appboilerplate.utils.WallpaperTarget
import analytics.AdsSdkHelper

import java.net.URL
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

/**
 * Runnable that runs one of several callbacks, chosen by [type], with up to three captured arguments.
 */
class DispatchRunnable(
        val target: Any?,
        val firstArg: Any?,
        val secondArg: Any?,
        val type: Int
) : Runnable {
    /**
     * Each call runs exactly one branch, and nothing is stored between runs.
     */
    override fun run() {
        // Types 0 through 28 have their own branch, and any other value, negative or above 28,
        // falls through to the final else branch. Casts to non-null types, as in cases 2 to 5 and
        // 26, throw if the matching value is null or of the wrong class, while casts to nullable
        // types pass null on to the callee.
        when(type){
            0 ->{
                // Either bitmap may be null; the nullable casts accept that and hand the value to
                // setBitmap unchanged.
                val systemBitmap = firstArg as Bitmap?
                val lockBitmap = secondArg as Bitmap?
                target as StaticWallpaperSliderActivity
                try {
                    // The arguments after the bitmap are no crop hint, backup disallowed, and the
                    // flag choosing which wallpaper to replace. The system wallpaper is written
                    // first, so if the lock call below throws, the system wallpaper stays changed.
                    target.wallpaperManager.setBitmap(systemBitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                    target.wallpaperManager.setBitmap(lockBitmap, null, false, WallpaperManager.FLAG_LOCK)
                    // Reached only when both setBitmap calls returned without throwing.
                    AppsKitSDKUtils.makeToast(target.getString(R.string.wallpaper_applied_successfully))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // A failure from either setBitmap call lands here, so the user sees one error
                    // toast instead of a crash.
                    AppsKitSDKUtils.makeToast(target.getString(R.string.exception_message))
                }
                // Runs after success and failure alike, so the loading view is hidden on both
                // paths.
                target.binding.loadingView.visibility= View.GONE
            }
            1 ->{
                // Stays null if decoding fails or the download throws, and is passed on to the UI
                // thread in that state.
                var bitmap: Bitmap? = null
                target as StaticWallpaperSliderActivity
                // Read from the activity at run time, so the choice between disk and network
                // follows the activity's flag when the task runs, not when the runnable was built.
                val isLocalFile = target.isLocalFile
                val path = firstArg as String?
                if (isLocalFile) {
                    // BitmapFactory.decodeFile returns null rather than throwing when the path is
                    // missing or is not an image.
                    bitmap = BitmapFactory.decodeFile(path)
                } else {
                    try {
                        // use closes the connection's stream even when decoding throws. This read
                        // blocks, so it is done here, and only the result is handed to the UI
                        // thread.
                        bitmap = URL(path).openConnection()
                            .getInputStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: java.lang.Exception) {
                        // URL and network errors are printed and swallowed, leaving bitmap null.
                        e.printStackTrace()
                    }
                }
                // The activity, the WallpaperTarget from secondArg and the possibly null bitmap
                // are posted to the UI thread together; 29 is passed through as given.
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(
                    (androidx.room.e(target,
                        secondArg as WallpaperTarget?, bitmap, 29)))
            }
            2 ->{
                // From here on most cases hold no logic of their own: each is a single static call
                // whose argument types are fixed by the casts.
                InAppPurchaseAutoLogger.a(target as Ref.ObjectRef<*>, firstArg as InAppPurchaseUtils.BillingClientVersion, secondArg as Context)
            }
            3 ->{
                Task.Companion.a((target as CancellationToken),
                    firstArg as TaskCompletionSource<*>,
                    secondArg as Callable<*>)
            }
            4 ->{
                CustomTabLoginMethodHandler.a(
                    target as CustomTabLoginMethodHandler,
                    (firstArg as LoginClient.Request),
                    secondArg as Bundle
                )
            }
            5 ->{
                NativeAppLoginMethodHandler.a(
                    target as NativeAppLoginMethodHandler,
                    (firstArg as LoginClient.Request),
                    secondArg as Bundle
                )
            }
            6 ->{
                // The throwable and the map may both be null here; the callee receives them as
                // they are.
                CrashlyticsCore.i(target as CrashlyticsCore, firstArg as Throwable?, secondArg as Map<*, *>?)

            }
            7 ->{
                ConfigGetParameterHandler.a(target as BiConsumer<*, *>?, firstArg as String?, secondArg as ConfigContainer?)

            }
            8 ->{
                PangleAdapter.f(target as Context?, (firstArg as PAGConfig?), secondArg as PangleAdapter?)

            }
            9 ->{
                PangleAdapter.i(target as String?, firstArg as PAGInterstitialRequest?, secondArg as PangleInterstitialAdListener?)

            }
            10 ->{
                PangleAdapter.e(target as String?, firstArg as PAGRewardedRequest?, secondArg as PangleRewardedVideoAdListener?)

            }
            11 ->{
                c7.b(target as c7?, firstArg as rj?, secondArg as vg_2?)
            }
            12 ->{
                d5_2.b(target as d5_2?, firstArg as ImpressionDataListener?, secondArg as ImpressionData?)
            }
            13 ->{
                dl.o(target as dl?, firstArg as LevelPlayAdInfo?, secondArg as LevelPlayAdError?)
            }
            14 ->{
                en.P(target as en?, firstArg as AdapterNativeAdData?, secondArg as AdapterNativeAdViewBinder?)
            }
            15 ->{
                gl.r(target as gl?, firstArg as Activity?, secondArg as String?)
            }
            16 ->{
                `q4_2$c`.b(target as q4_2?, firstArg as String?, secondArg as q4_2.d_2?)
            }
            17 ->{
                uj.d(target as InitRequest?, firstArg as Context?, secondArg as InitListener?)

            }
            18 ->{
                ul.d(target as Context?, firstArg as LevelPlayInitRequest?, secondArg as LevelPlayInitListener?)
            }
            19 ->{
                `w6_2$a`.b(target as w6_2?, firstArg as View?, secondArg as View?)

            }
            20 ->{
                x5_2.J(target as x5_2?, firstArg as View?, secondArg as FrameLayout.LayoutParams?)
            }
            21 ->{
                a_2.a(target as a_2?, firstArg as Runnable?, secondArg as a_2?)
            }
            22 ->{
                // The target string and featureName both go into the event bundle built below.
                target as String
                val featureName = firstArg as String
                val dialog: Dialog = secondArg as AlertDialog
                val date=System.currentTimeMillis()

                val analyticsLogger = AnalyticsLogger.getInstance()
                // Builds the ad event bundle from the target string and featureName, with fixed
                // values for the rest, including the "USD" currency. It is reported through the
                // shared AnalyticsLogger before the dialog closes.
                analyticsLogger.reportAdEvent(AdsSdkHelper
                    .buildFullAdBundle(3, target, 4,
                        2, "AcmeStudio", null,
                        "FP", "USD", null, featureName))
                try {
                    // A failed dismiss is printed and ignored, so the event already reported
                    // stands and run returns normally.
                    dialog.dismiss()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
            23 ->{
                LoadOperationState.b(target as LoadOperationState?, firstArg as UnityAds.UnityAdsLoadError?, secondArg as String?)

            }
            24 ->{
                SdkProperties.a(target as IUnityAdsInitializationListener?, firstArg as UnityAds.UnityAdsInitializationError?, secondArg as String?)

            }
            25 ->{
                WebView.a(target as WebView?, firstArg as String?, secondArg as ValueCallback<String?>?)

            }
            26 ->{
                AnalyticsClient.c((target as Sdk.SDKError.Reason), firstArg as String?, secondArg as LogEntry)

            }
            27 ->{
                AssetDownloader.a(target as DownloadRequest?, firstArg as AssetDownloader?, secondArg as AssetDownloadListener?)

            }
            28 ->{
                `BaseAdLoader$assetDownloadListener$1`.b(target as BaseAdLoader?, firstArg as DownloadRequest?, secondArg as AssetDownloadListener.DownloadError?)

            }
            else ->{
                // Any type outside 0 to 28 is handled as this case. Such a call fails here only if
                // a non-null argument is not a DefaultAdLoader, Placement or Response.
                `DefaultAdLoader$fetchAdMetadata$1`.b(target as DefaultAdLoader?, firstArg as Placement?, secondArg as Response?)
            }
        }
    }
}
