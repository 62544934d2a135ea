/*
 * Shows a full-screen custom interstitial. On creation it marks the interstitial state as SHOWING
 * in the shared AdsManager state map, inflates the layout and checks that each required child view
 * exists. It then starts loading the ad image and a loading animation. The countdown and
 * loading-delay lengths come from AppPreferences, and after the loading delay an AdLoadRunnable is
 * posted to the main thread. Back presses are ignored, and on destroy the state becomes DISMISSED
 * before the listener captured at construction is told of the dismissal.
 */
package com.dorberia.pentabitessentials.ads_manager.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.EventRecordBuilder
import com.bumptech.glide.b_2
import com.bumptech.glide.j_2
import com.bumptech.glide.m_2
import com.dorberia.pentabitessentials.ads_manager.AdStateTracker
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.wallpaper.R
import ads.format.AdFormat
import i0.l_2
import ads.AdEventListener
import prefs.AppPreferences
import adstate.AdState
import t0.c_2
import ads.cp.AdLoadRunnable
import y0.e

class CPAdActivity : AppCompatActivity() {
    /**
     * Read once, when the activity object is built, so a callback set on AdsManager later is not
     * seen here; if it is null, no dismissal is reported.
     */
    @JvmField
    val adSession: AdEventListener? =
        AdsManager.getInstance().pendingInterstitialCallback
    var countDownSeconds = 0
    var loadingDelaySeconds = 0

    lateinit var binding: EventRecordBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuses the stored tracker if there is one, so other holders of it see the SHOWING
        // change; otherwise a new tracker is stored under INTERSTITIAL.
        val adStates = AdsManager.getInstance().adStates
        var tracker = adStates[AdFormat.INTERSTITIAL]
        if (tracker == null) {
            tracker = AdStateTracker(AdState.SHOWING)
        } else {
            tracker.setState(AdState.SHOWING)
        }
        adStates[AdFormat.INTERSTITIAL] = tracker

        val view = layoutInflater.inflate(R.layout.activity_cpad, null, false)
        // Fails like a generated view binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val adImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ad_image)
            ?: missingView(R.id.ad_image)
        val counter = ViewBindings.findChildViewById<TextView>(view, R.id.counter)
            ?: missingView(R.id.counter)
        val cross = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cross)
            ?: missingView(R.id.cross)
        val crossIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.cross_icon)
            ?: missingView(R.id.cross_icon)
        val loadingFrame = ViewBindings.findChildViewById<LinearLayout>(view, R.id.loading_frame)
            ?: missingView(R.id.loading_frame)
        val loadingImage = ViewBindings.findChildViewById<ImageView>(view, R.id.loading_image)
            ?: missingView(R.id.loading_image)
        val policyContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.policy_container)
            ?: missingView(R.id.policy_container)
        val policyIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.policy_icon)
            ?: missingView(R.id.policy_icon)
        val policyText = ViewBindings.findChildViewById<TextView>(view, R.id.policy_text)
            ?: missingView(R.id.policy_text)
        // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = EventRecordBuilder(
            root, adImage, counter, cross, crossIcon, loadingFrame, loadingImage,
            policyContainer, policyIcon, policyText
        )
        setContentView(root)

        // Clear the translucent status bar flag
        val window = getWindow()
        val attributes = window.attributes
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
        // One second is added to the stored count, so the default of 5 gives 6.
        countDownSeconds = AppPreferences.getInt(5, "C\u00a7P_COUNT_DOWN") + 1
        loadingDelaySeconds =
            AppPreferences.getInt(3, "LOADING_BEFORE_CP")
        // Preload the ad image
        val adImageRequest = b_2.b(this).e(this)
            .m(intent.getStringExtra("LOAD_AD_IMAGE_PATH"))
            .e(l_2.b) as j_2<*>
        adImageRequest.C(e(adImageRequest.t), adImageRequest)
        (binding.frame as View).visibility = View.VISIBLE
        b_2.b(this).e(this)
            .i(c_2::class.java).a(m_2.m).E(R.raw.ad_loading_animation)
            .B(binding.accessory2 as ImageView)
        // The delay is in milliseconds: the default of 3 seconds posts the runnable after 3000 ms,
        // and a stored 0 runs it on the next main-loop turn.
        Handler(Looper.getMainLooper()).postDelayed(AdLoadRunnable(this, 0), loadingDelaySeconds * 1000L)

    }

    /**
     * Left empty so the back key cannot close the ad screen.
     */
    override fun onBackPressed() {}

    /**
     * The state is written before adSession is notified, so a listener that reads the INTERSTITIAL
     * tracker already sees DISMISSED.
     */
    override fun onDestroy() {
        val adStates = AdsManager.getInstance().adStates
        var tracker = adStates[AdFormat.INTERSTITIAL]
        if (tracker == null) {
            tracker = AdStateTracker(AdState.DISMISSED)
        } else {
            tracker.setState(AdState.DISMISSED)
        }
        adStates[AdFormat.INTERSTITIAL] = tracker
        System.currentTimeMillis()
        adSession?.onAdDismissed()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }


}
