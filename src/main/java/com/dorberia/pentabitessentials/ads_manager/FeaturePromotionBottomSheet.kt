/*
 * Shows a feature promotion in a bottom sheet. newInstance stores five strings as arguments, and
 * onCreate reads them back. onCreateView checks that the required child views exist, reports an
 * impression event, marks the interstitial format as SHOWING in AdsManager's shared adFormatStates
 * map, starts loading the promo image and wires up the click handlers. Clicking the action button
 * or the image passes targetActivity to the host activity and reports a click event. Closing the
 * sheet ends up in onDismiss, which marks the interstitial as dismissed and notifies the callback
 * captured when the fragment was created.
 */
package com.dorberia.pentabitessentials.ads_manager

import analytics.AdsSdkHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ads.format.AdFormat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import adstate.AdState
import com.adcolony.sdk.j3_2
import com.dorberia.pentabitessentials.firebase.FirebaseConfig
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity
import com.dorberia.wallpaper.R
import sheets.BaseBottomSheetFragment

class FeaturePromotionBottomSheet : BaseBottomSheetFragment(), View.OnClickListener {

    var imagePath: String? = null
    lateinit var binding: j3_2
    var ctaText: String? = null
    var featureName: String? = null
    var placeholder: String? = null
    var targetActivity: String? = null
    /**
     * onDismiss saves the last ad time only when this is true. Nothing in this class sets it.
     */
    @JvmField
    var adActionTaken = false

    /**
     * Read once when the fragment is constructed, so a callback replaced in AdsManager afterwards
     * is not seen.
     */
    @JvmField
    val listener = AdsManager.getInstance().pendingInterstitialCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, every field stays null.
        arguments?.let {
            ctaText = it.getString("CTA_TXT")
            imagePath = it.getString("IMAGE_PATH")
            featureName = it.getString("FEATURE_NAME")
            placeholder = it.getString("PLACE_HOLDER")
            targetActivity = it.getString("TARGET_ACTIVITY")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feature_promotion_bottom_sheet, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.action_btn
        // The views are checked one after another. missingId always holds the id being checked, so
        // the exception names the first view that is absent.
        val actionButton = ViewBindings.findChildViewById<TextView>(view, R.id.action_btn)
        if (actionButton != null) {
            missingId = R.id.ad_image
            val adImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ad_image)
            if (adImage != null) {
                missingId = R.id.ad_img_container
                val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_img_container)
                if (imageContainer != null) {
                    missingId = R.id.cross
                    val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.cross)
                    if (closeButton != null) {
                        missingId = R.id.loading_frame
                        // The loading views are only checked to exist; they are not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.loading_frame) != null) {
                            missingId = R.id.loading_image
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.loading_image) != null) {
                                binding = j3_2(view as ConstraintLayout, actionButton, adImage, imageContainer, closeButton, 16)

                                // The impression is reported before the image loads, regardless of
                                // whether loading succeeds.
                                AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.buildFullAdBundle(3, placeholder, 2, 2, "Acme Studio", null, "FP", "USD", null, featureName))

                                val adFormat = AdFormat.INTERSTITIAL
                                val adState = AdState.SHOWING
                                val formatStates = AdsManager.getInstance().adFormatStates
                                // A tracker is created if the map has none, or the existing one is
                                // updated. The write-back keeps the map holding the tracker either
                                // way.
                                var stateTracker = formatStates[adFormat]
                                if (stateTracker == null) {
                                    stateTracker = AdStateTracker(adState)
                                } else {
                                    stateTracker.setState(adState)
                                }
                                formatStates[adFormat] = stateTracker

                                // Loads imagePath through Glide, with a BannerLoadListener bound
                                // to this fragment.
                                com.bumptech.glide.b_2.b(FirebaseConfig.getInstance().context).e(FirebaseConfig.getInstance().context)
                                    .m(imagePath)
                                    .D(BannerLoadListener(this))
                                    .e(i0.l_2.b)
                                    .B(binding.e_3 as ImageView)
                                // The call-to-action text is shown only when it is not blank.
                                // Otherwise its visibility stays as the layout defines it.
                                if (ctaText != null && ctaText!!.trim().isNotEmpty()) {
                                    (binding.d as TextView).text = ctaText
                                    (binding.d as TextView).visibility = View.VISIBLE
                                }
                                (binding.g as ImageView).setOnClickListener { dismiss() }
                                (binding.d as TextView).setOnClickListener(this)
                                (binding.e_3 as ImageView).setOnClickListener(this)
                                return binding.c as ConstraintLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The exception names it by resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * If the host is not an AppsKitSDKBaseActivity, the click is only logged. Any exception,
     * including requireActivity failing on a detached fragment, skips the click report. The sheet
     * is dismissed in every case.
     */
    override fun onClick(view: View?) {
        try {
            if (requireActivity() is AppsKitSDKBaseActivity) {
                (requireActivity() as AppsKitSDKBaseActivity).onFeaturePromotionClicked(targetActivity)
            } else {
                AdsManager.getInstance()
                AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Feature Promotion Listener is not set")
            }
            AnalyticsLogger.getInstance().reportAdEvent(AdsSdkHelper.buildFullAdBundle(3, placeholder, 3, 2, "Acme Studio", null, "FP", "USD", null, featureName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismiss()
    }

    /**
     * First marks the interstitial as dismissed, then saves the last ad time if adActionTaken is
     * set, then notifies the captured listener if there is one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val currentTime = System.currentTimeMillis()

        AdsHelper.markInterstitialDismissed()

        if(adActionTaken) {
            AdsHelper.saveLastAdTime()
        }
        listener?.onDismissed()
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The bundle keys must match those read in onCreate. Arguments are preserved when the
         * fragment is recreated, which constructor fields would not be.
         */
        fun newInstance(
            featureName: String?,
            imagePath: String?,
            targetActivity: String?,
            ctaText: String?,
            placeholder: String?
        ): FeaturePromotionBottomSheet {
            val fragment = FeaturePromotionBottomSheet()
            val bundle = Bundle()
            bundle.putString("FEATURE_NAME", featureName)
            bundle.putString("IMAGE_PATH", imagePath)
            bundle.putString("TARGET_ACTIVITY", targetActivity)
            bundle.putString("PLACE_HOLDER", placeholder)
            bundle.putString("CTA_TXT", ctaText)
            fragment.arguments = bundle
            return fragment
        }
    }
}
