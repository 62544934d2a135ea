/*
 * Shows a generated image whose file path arrives in the launching intent's extras, adds 20 to the
 * stored credit count and opens a credits dialog built from its own inflated layout. onCreate must
 * run first, because it assigns the lateinit binding that getBinding, getSnackBarView and the
 * connectivity callback all read. The back and "no" views are routed to ResultButtonListener with
 * tags 0 and 1. setWallpaper queues a WallpaperTask on one private worker thread, and onDestroy
 * shuts that thread down.
 */
package com.example.appboilerplate.ai_module

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import app.ui.binding.AdContainerLayoutBinding
import app.ui.binding.BottomSheetBinding

import com.bumptech.glide.b_2
import com.example.appboilerplate.activities.ActionClickListener
import com.example.appboilerplate.activities.AdBaseActivity
import com.example.appboilerplate.activities.HomeDrawersActivity
import com.example.appboilerplate.utils.PreferenceStore
import com.example.appboilerplate.utils.WallpaperTarget
import com.github.chrisbanes.photoview.PhotoView
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R

import app.ai.listeners.ResultButtonListener

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

import callbacks.BottomSheetListener
import tasks.WallpaperTask

class ResultActivity : AdBaseActivity(), BottomSheetListener {

    /**
     * Assigned only in onCreate. Reading it earlier through getBinding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetBinding

    override fun getScreenId(): Int {
        return 19
    }

    fun getBinding():BottomSheetBinding{
        return binding
    }

    override fun getSnackBarView(): View {
        return getBinding().snackBarView
    }

    /**
     * Starts HomeDrawersActivity as a fresh launch and finishes this activity, so back never
     * returns to this screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this,HomeDrawersActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Serves both as the fallback when no credit count is stored and as the tag passed to
         * ResultButtonListener for the back view.
         */
        const val defaultValue: Int = 0
    }

   private lateinit var wallpaperManager: WallpaperManager
    /**
     * With a single thread, wallpaper tasks run one at a time in the order they were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        // Thrown when an expected child view is absent from an inflated layout
        fun missingView(root: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Inflates a separate copy of the layout so its children can be looked up by id. A missing
        // id fails fast with its resource name. The btns_container, cv, no_icon and toolbar
        // lookups only check that those views exist; their results are discarded.
        val view = layoutInflater.inflate(R.layout.activity_result, null, false)
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
            ?: throw missingView(view, R.id.back)
        val bannerAdView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_adView)
            ?: throw missingView(view, R.id.banner_adView)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.btns_container)
            ?: throw missingView(view, R.id.btns_container)
        val createdImage = ViewBindings.findChildViewById<PhotoView>(view, R.id.created_image)
            ?: throw missingView(view, R.id.created_image)
        ViewBindings.findChildViewById<CardView>(view, R.id.cv)
            ?: throw missingView(view, R.id.cv)
        val rootLayout = view as ConstraintLayout
        val myCoordinatorLayout = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.myCoordinatorLayout)
            ?: throw missingView(view, R.id.myCoordinatorLayout)
        val no = ViewBindings.findChildViewById<TextView>(view, R.id.no)
            ?: throw missingView(view, R.id.no)
        ViewBindings.findChildViewById<ImageView>(view, R.id.no_icon)
            ?: throw missingView(view, R.id.no_icon)
        val snackBarView = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.snack_bar_view)
            ?: throw missingView(view, R.id.snack_bar_view)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        binding = BottomSheetBinding(rootLayout, back, bannerAdView, createdImage, myCoordinatorLayout, no, snackBarView)

        // This second setContentView replaces the first layout, so the views held in binding are
        // the ones actually displayed.
        setContentView(getBinding().root)
        // The stored CREDITS_COUNT is read, defaulting to 0 when absent, and written back plus 20.
        // For example, 35 becomes 55 and a missing key becomes 20. This happens on every onCreate.
        AdsHelper.showBannerInActivity(this, getBinding().bannerAdView)
        // Reward 20 credits for the generated result
        PreferenceStore.getAppInstance().saveInt(PreferenceStore.getAppInstance().preferences.getInt(
            "CREDITS_COUNT",
            defaultValue)+20,"CREDITS_COUNT")

        // The dialog layout gets the same fail-fast lookups, and its views are wrapped in
        // AdContainerLayoutBinding for showAlertDialog.
        val dialogView = layoutInflater.inflate(R.layout.credits_earned_dialog, null, false)
        val bannerAd = ViewBindings.findChildViewById<FrameLayout>(dialogView, R.id.banner_ad)
            ?: throw missingView(dialogView, R.id.banner_ad)
        ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.btns_container)
            ?: throw missingView(dialogView, R.id.btns_container)
        val close = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.close)
            ?: throw missingView(dialogView, R.id.close)
        val useNow = ViewBindings.findChildViewById<TextView>(dialogView, R.id.use_now)
            ?: throw missingView(dialogView, R.id.use_now)
        val bindingAd = AdContainerLayoutBinding(dialogView as ConstraintLayout, bannerAd, close, useNow)

        val dialog: AlertDialog = AppsKitSDKUtils.showAlertDialog(this, bindingAd, false, close, null)
        // The "use now" button gets the dialog itself, so the listener can act on it.
        bindingAd.useNow.setOnClickListener(ActionClickListener(13,this@ResultActivity,dialog))
        wallpaperManager = WallpaperManager.getInstance(applicationContext)
        // The `!!` throws NullPointerException when the intent carries no extras. A missing "path"
        // key makes File(path) throw as well.
        val bundle = intent.extras!!
        val path = bundle.getString("path")
        val file = File(path)
          b_2.b(this).e(this).i(Drawable::class.java).F(file)
                .B(getBinding().createdImage)
        getBinding().back.
        setOnClickListener(ResultButtonListener(this, defaultValue))
        getBinding().no.setOnClickListener(ResultButtonListener(this, 1))
    }


    /**
     * Passes the inverted connectivity flag, so the coordinator layout's visibility follows the
     * offline state.
     */
    override fun onInternetConnectivityChange(isConnected: Boolean) {
        AppsKitSDKUtils.setVisibility(
            !isConnected,
            getBinding().myCoordinatorLayout
        )
    }

    /**
     * Each call gets its own AtomicReference, shared only with its task. The activity is handed
     * over together with the chosen target and size. Queuing the task lets this method return
     * without waiting for the work.
     */
    override fun setWallpaper(resultButtonAction: WallpaperTarget, requiredSize: String) {
        val bitmapAtomicReference = AtomicReference<Any>()
        val task = WallpaperTask(
            requiredSize,
            bitmapAtomicReference,
            this,
            resultButtonAction
        )
        executor.execute(task)
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued tasks finish but rejects new ones. A later setWallpaper call would
        // make execute throw RejectedExecutionException.
        executor.shutdown()
    }
}
