/*
 * Hosts the AI wallpaper screen: onCreate binds its views by hand, throws with the name of the
 * first missing required view, puts PromptFragment in the frame and wires the back, home and coin
 * clicks. Choosing a result calls onWallpaperSelected, which shows the loading animation, logs an
 * event named after the path's last segment and hands the work to a background thread.
 * setWallpaperFromPath stores the path in currentPath and, after a storage permission check below
 * API 29, shows a rewarded ad. continueAfterAd then copies that path into imageUrl, and
 * startDownload runs WallpaperSaveRunnable on the single-thread executor, which onDestroy shuts
 * down.
 */
package com.example.appboilerplate.activities

import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.ActivityAiWallpaperBinding
import collections.CollectionUtils
import collections.ListUtils
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.PreferenceStore
import com.example.appboilerplate.utils.WallpaperTarget
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import analytics.AdsSdkHelper as EventFactory
import app.ai.wallpaper.PromptFragment
import ids.AppIdHelper
import listeners.BottomSheetListener
import permissions.PermissionRequest
import app.media2.EventDispatcher
import com.example.appboilerplate.activities.AiWallpaperClickAction as AiWallpaperClickListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

class AiWallpaperActivity : AdBaseActivity(), BottomSheetListener {
    /**
     * Fixed screen id 28; AdBaseActivity turns it into screenId, localeTag and the analytics
     * screen name and id.
     */
    override fun getScreenId(): Int {
        return 28
    }

    lateinit var binding: ActivityAiWallpaperBinding
    lateinit var wallpaperManager: WallpaperManager
    /**
     * Written by setWallpaperFromPath and read by continueAfterAd; stays empty until the first
     * call.
     */
    var currentPath: String = ""
    /**
     * Requested only on API levels below 29; newer levels skip the permission step entirely.
     */
    val requiredPermissions =
        ListUtils.newArrayList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    /**
     * One worker thread, so saves run one at a time in submission order; after shutdown in
     * onDestroy, queued saves still finish but new ones are rejected.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /** The image the download saves: the path chosen in the bottom sheet. */
    @JvmField var imageUrl: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflated without a parent; it is attached only through setContentView(root) once every
        // required child is found.
        val view = layoutInflater.inflate(R.layout.activity_ai_wallpaper, null, false)
        // Tracks the id reported if a required child view is missing
        var missingViewId = R.id.animation
        val animation = ViewBindings.findChildViewById<FrameLayout>(view, R.id.animation)
        if (animation != null) {
            // Each lookup first sets missingViewId to the id it is about to search for, so a null
            // result leaves that id for the error below.
            missingViewId = R.id.back
            val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
            if (back != null) {
                missingViewId = R.id.coinCount
                val coinCount = ViewBindings.findChildViewById<TextView>(view, R.id.coinCount)
                if (coinCount != null) {
                    missingViewId = R.id.coinLayout
                    val coinLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.coinLayout)
                    if (coinLayout != null) {
                        missingViewId = R.id.frameLayout
                        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout)
                        if (frameLayout != null) {
                            // Unlike the other views, goHome's id is recorded only in the else
                            // branch, after its lookup fails.
                            val goHome = ViewBindings.findChildViewById<ImageView>(view, R.id.goHome)
                            if (goHome != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                val root = view as ConstraintLayout
                                missingViewId = R.id.no_internet_root_view
                                val noInternetRootView =
                                    ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.no_internet_root_view)
                                if (noInternetRootView != null) {
                                    missingViewId = R.id.snack_bar_view
                                    val snackBarLayout =
                                        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.snack_bar_view)
                                    if (snackBarLayout != null) {
                                        missingViewId = R.id.toolbar
                                        // The toolbar must exist even though it is not passed into
                                        // the binding.
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.toolbar) != null) {
                                            binding = ActivityAiWallpaperBinding(
                                                root, animation, back, coinCount, coinLayout, frameLayout,
                                                goHome, noInternetRootView, snackBarLayout
                                            )
                                            setContentView(root)

                                            // The top and bottom system bar sizes become padding
                                            // on R.id.main, with the sides left at 0. Returning
                                            // insets unconsumed lets child views see them too, and
                                            // the !! throws if the layout has no such view.
                                            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
                                                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                                v.setPadding(0, systemBars.top, 0, systemBars.bottom)
                                                insets
                                            }
                                            wallpaperManager = WallpaperManager.getInstance(applicationContext)
                                            // A single listener class serves all three views, told
                                            // apart by the code passed with it (0, 1, 2).
                                            binding.back.setOnClickListener(AiWallpaperClickListener(this, 0))
                                            binding.goHome.setOnClickListener(AiWallpaperClickListener(this, 1))
                                            binding.coinLayout.setOnClickListener(AiWallpaperClickListener(this, 2))
                                            // replace, not add, so a re-run of onCreate leaves one
                                            // PromptFragment in the frame rather than stacking
                                            // another.
                                            supportFragmentManager.beginTransaction()
                                                .replace(R.id.frameLayout, PromptFragment())
                                                .commit()
                                            // Success exits here; every failed lookup falls
                                            // through to the throw.
                                            return
                                        }
                                    }
                                }
                            } else {
                                missingViewId = R.id.goHome
                            }
                        }
                    }
                }
            }
        }
        // If coinCount is missing, missingViewId was set to R.id.coinCount just before its lookup,
        // so the message names that view's resource.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setWallpaperFromPath(currentPath: String) {
        this.currentPath = currentPath
        val sdkInt = Build.VERSION.SDK_INT
        // From API 29 on, no permission is checked and the flow goes straight to the rewarded ad.
        if (sdkInt < 29) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (sdkInt < 29) {
                    val callbackBuilder = PermissionRequest.init(this)
                        .permissions(requiredPermissions)

                    // Three separate ParentFragment objects handle the explanation, the
                    // forward-to-settings prompt and the final result. With
                    // explainReasonBeforeRequest true, the reason is shown before the system
                    // dialog.
                    callbackBuilder.explainReasonCallback = ParentFragment(this)
                    callbackBuilder.explainReasonBeforeRequest = true
                    callbackBuilder.forwardToSettingsCallback = ParentFragment(this)
                    callbackBuilder.request(ParentFragment(this))
                }
                // Without the permission, no ad is shown now; the path stays in currentPath for a
                // later attempt.
                return
            }
        }
        // EventDispatcher with code 10 is the callback the rewarded ad reports to.
        AdsHelper.showRewardedAdForActivity(
            this,
            EventDispatcher(this, 10)
        )

    }

    override fun getSnackBarView(): View {
        return binding.snackBarView
    }

    override fun onInternetConnectivityChange(isConnected: Boolean?) {
        // The offline banner is visible exactly when not connected; a null argument throws at the
        // !!.
        AppsKitSDKUtils.setVisibility(!isConnected!!, binding.noInternetRootView)
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume, so credits changed on another screen show up on return; a
        // missing key shows 0.
        binding.coinCount.text =
            PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0)
                .toString()
    }

    override fun onDestroy() {
        // The executor is shut down before the base class tears down, so no new save can be queued
        // during destruction.
        executor.shutdown()
        super.onDestroy()
    }

    override fun onWallpaperSelected(title: WallpaperTarget?, path: String?) {
        // Both arguments are asserted non-null, so a null throws before any UI change or saved
        // time.
        val target = title!!
        val wallpaperPath = path!!
        AppUtils.saveWallpaperSetTime()
        binding.animation.visibility = View.VISIBLE
        // Analytics failures are caught and printed so they never stop the background wallpaper
        // task below.
        try {
            // For example, "a/b/c.png" splits into ["a", "b", "c.png"], and the event name ends
            // with the element CollectionUtils.lastItem picks from that list.
            val segments = wallpaperPath.split("/")
            val logger = AnalyticsLogger.getInstance()
            EventFactory.getDefaultInstance()
            logger.fireAnalyticsEvent(
                this,
                EventFactory.buildEventNameWithId(
                    AppIdHelper.idOf(screenId),
                    AppsKitSDKEventType.ACTION,
                    "SET_WALLPAPER_" + CollectionUtils.lastItem(segments)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The path, the target and this activity are handed to a task on the SDK's background
        // thread.
        AppsKitSDKThreadHandler.getInstance()
            .runOnBackground(androidx.room.e(wallpaperPath, target, this))
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val INITIAL_CODE = 0

        /** After the rewarded ad: saves the image chosen in setWallpaperFromPath. */
        @JvmStatic
        fun continueAfterAd(activity: AiWallpaperActivity) {
            // Copies the path saved by setWallpaperFromPath so the download works on that same
            // image.
            activity.imageUrl = activity.currentPath
            startDownload(activity)
        }

        @JvmStatic
        fun startDownload(activity: AiWallpaperActivity) {
            // The loading animation is shown before the save is queued; the event uses the fixed
            // id 8 rather than screenId.
            activity.binding.animation.visibility = View.VISIBLE
            val logger = AnalyticsLogger.getInstance()
            EventFactory.getDefaultInstance()
            logger.fireAnalyticsEvent(
                activity,
                EventFactory.buildEventNameWithId(8, AppsKitSDKEventType.BUTTON, "DOWNLOAD")
            )
            // An empty AtomicReference is created here and passed into the runnable, which runs on
            // the executor thread.
            val uri =
                AtomicReference<Any>()
            activity.executor.execute(
                WallpaperSaveRunnable(activity, uri)
            )
        }
    }
}
