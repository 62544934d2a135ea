/*
 * Builds the prompt screen from fragment_prompt, failing fast with the resource name when a
 * required child view is absent, and keeps the views in a CacheIndexBinding. When the host is
 * AiWallpaperActivity it hides the header icon and shows the header layout. Two binding views get
 * PromptActionListener clicks with codes 0 and 1. The TextInputLayout's edit text gets a
 * HintFocusListener, and its editText!! throws if that layout holds no EditText.
 */
package app.ai.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.BaseInterstitialFragment
import app.ui.binding.CacheIndexBinding
import com.example.appboilerplate.activities.AdBaseActivity
import com.example.appboilerplate.activities.AiWallpaperActivity
import com.google.android.material.textfield.TextInputLayout
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.wallpaper.R

class PromptFragment : BaseInterstitialFragment() {
    /**
     * Overrides BaseInterstitialFragment's method and always returns the same fixed value.
     */
    override fun getScreenId(): Int {
        return 28
    }

    /**
     * Assigned in onCreateView. onResume reads it, relying on the lifecycle running onCreateView
     * first.
     */
    lateinit var binding: CacheIndexBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_prompt, container, false)

        // A required child view that is missing fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bannerLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerLayout)
            ?: throw missingView(R.id.bannerLayout)
        val clearPrompt = ViewBindings.findChildViewById<Button>(view, R.id.clearPrompt)
            ?: throw missingView(R.id.clearPrompt)
        val coinCount = ViewBindings.findChildViewById<TextView>(view, R.id.coinCount)
            ?: throw missingView(R.id.coinCount)
        // coinLayout is only checked for presence; it is not passed to the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.coinLayout)
            ?: throw missingView(R.id.coinLayout)
        val generate = ViewBindings.findChildViewById<LinearLayout>(view, R.id.generate)
            ?: throw missingView(R.id.generate)
        val prompt = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.prompt)
            ?: throw missingView(R.id.prompt)
        // The cast throws ClassCastException unless fragment_prompt's root is a ConstraintLayout.
        binding = CacheIndexBinding(view as ConstraintLayout, bannerLayout, clearPrompt, coinCount, generate, prompt)

        // Other hosts leave their header untouched.
        if (requireActivity() is AiWallpaperActivity) {
            val homeDrawersActivity = (requireActivity() as AiWallpaperActivity)
            (homeDrawersActivity.binding.headerIcon as ImageView).visibility = View.GONE
            (homeDrawersActivity.binding.headerLayout as LinearLayout).visibility = View.VISIBLE
        }

        (binding.evictor as LinearLayout).setOnClickListener(
            PromptActionListener(
                this,
                requireActivity() as AdBaseActivity,
                AppsKitSDKEventType.DIALOG_BTN,
                0
            )
        )
        (binding.cachedKeys as Button).setOnClickListener(
            PromptActionListener(
                this,
                requireActivity() as AdBaseActivity,
                AppsKitSDKEventType.DIALOG_BTN,
                1
            )
        )

        (binding.storage as TextInputLayout).editText!!.onFocusChangeListener =
            HintFocusListener(this)

        // The banner goes into a binding FrameLayout after the listeners are set. The root
        // returned next is the view the framework attaches.
        AdsHelper.showBannerInFragment(this, binding.keyIds as FrameLayout)
        return binding.entries as ConstraintLayout
    }

    override fun onResume() {
        // Runs on every resume, so the count text is rewritten with the fixed 50 each time the
        // screen returns to the foreground.
        super.onResume()
        (binding.newKeys as TextView).text = 50.toString()
    }
}
