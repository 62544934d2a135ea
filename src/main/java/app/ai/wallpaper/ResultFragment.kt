/*
 * Requests an image for the prompt passed in the fragment's arguments and shows it. onCreate reads
 * "PROMPT". onCreateView builds the binding, toggles the host header and shows a loading dialog.
 * It then builds an OkHttp client and a Retrofit service from stored preferences and enqueues one
 * generateImage call whose callback is given this fragment. Three binding views get
 * ResultActionListener clicks with codes 0, 1 and 2. showImage closes the loading dialog and loads
 * a URL into resultImage.
 */
package app.ai.wallpaper

import app.media2.EventDispatcher as ResultCallback
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.BaseInterstitialFragment
import app.ui.binding.CacheIndexBinding
import app.ui.binding.CardItemBinding
import app.delegate.MultiplexWrapper as ImageGenerationCallback
import com.bumptech.glide.Glide
import com.example.appboilerplate.activities.AdBaseActivity
import com.example.appboilerplate.activities.AiWallpaperActivity
import com.example.appboilerplate.api.ai.OpenAIApiService
import com.example.appboilerplate.utils.PreferenceStore
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import okhttp3.OkHttpClient
import openai.ApiKeyInterceptor
import requests.ImageGenerationRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ResultFragment : BaseInterstitialFragment() {
    /**
     * Null until onCreate finds arguments holding "PROMPT". Without it, onCreateView's prompt!!
     * throws NullPointerException.
     */
    private var prompt: String? = null
    /**
     * Holds the last URL passed to showImage.
     */
    @JvmField var defaultPrompt =
        ""
    lateinit var binding: CacheIndexBinding
    /**
     * Set in onCreateView. showImage uses a safe call on it, so a call made before it is set only
     * loads the image.
     */
    @JvmField var loadingDialog: AlertDialog? = null

    override fun getScreenId(): Int {
        return 19
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            prompt = arguments?.getString("PROMPT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_result, container, false)

        // A required child view that is missing fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val animation = ViewBindings.findChildViewById<FrameLayout>(view, R.id.animation)
            ?: throw missingView(R.id.animation)
        val bannerLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerLayout)
            ?: throw missingView(R.id.bannerLayout)
        // buttonLayout and imageCard are only checked for presence; neither is passed to the
        // binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonLayout)
            ?: throw missingView(R.id.buttonLayout)
        val editWallpaper = ViewBindings.findChildViewById<LinearLayout>(view, R.id.editWallpaper)
            ?: throw missingView(R.id.editWallpaper)
        val generateNew = ViewBindings.findChildViewById<LinearLayout>(view, R.id.generateNew)
            ?: throw missingView(R.id.generateNew)
        ViewBindings.findChildViewById<CardView>(view, R.id.imageCard)
            ?: throw missingView(R.id.imageCard)
        val mainLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainLayout)
            ?: throw missingView(R.id.mainLayout)
        val resultImage = ViewBindings.findChildViewById<ImageView>(view, R.id.resultImage)
            ?: throw missingView(R.id.resultImage)
        val setWallpaperBtn = ViewBindings.findChildViewById<TextView>(view, R.id.setWallpaperBtn)
            ?: throw missingView(R.id.setWallpaperBtn)
        // The root cast throws ClassCastException if fragment_result's root is not a
        // ConstraintLayout.
        binding = CacheIndexBinding(
            view as ConstraintLayout,
            animation,
            bannerLayout,
            editWallpaper,
            generateNew,
            mainLayout,
            resultImage,
            setWallpaperBtn
        )

        // Reverses PromptFragment's setting: the icon is visible and the header layout is gone.
        // Other hosts keep their header.
        if (requireActivity() is AiWallpaperActivity) {
            val homeDrawersActivity = (requireActivity() as AiWallpaperActivity)
            (homeDrawersActivity.binding.headerIcon as ImageView).visibility = View.VISIBLE
            (homeDrawersActivity.binding.headerLayout as LinearLayout).visibility = View.GONE
        }

        // A null prompt appears as "null" in this log line.
        AnalyticsLogger.logWithTag(
                "OPEN_AI",
                AppsKitSDKLogType.INFO,
                "Prompt: $prompt"
            )

        // Inflated without a parent, so layout_ attributes on the root are ignored. The root must
        // be a CardView for the cast below.
        val loadingView = layoutInflater.inflate(R.layout.ai_loading_dialog, null, false)
        val loadingImage = ViewBindings.findChildViewById<ImageView>(loadingView, R.id.loading)
            ?: throw NullPointerException(
                "Missing required view with ID: " + loadingView.resources.getResourceName(R.id.loading)
            )
        val loading = CardItemBinding(loadingView as CardView, loadingImage)

        // The returned dialog is kept so showImage can close it once a URL arrives.
        loadingDialog =
            AppsKitSDKUtils.showAlertDialog(
                requireActivity(),
                loading,
                false,
                null,
                null
            )

        // Glide.with(this) pauses and clears the load along with this fragment's lifecycle.
        Glide
            .with(this)
            .load(R.drawable.loading)
            .into(loadingImage)

        // Falls back to the placeholder text when OPEN_AI_API_KEY is not stored. Whatever comes
        // back is handed to ApiKeyInterceptor.
        val apiKey =
            PreferenceStore.getAppInstance().preferences.getString(
                "OPEN_AI_API_KEY",
                "YOUR_OPENAI_API_KEY"
            )

        // Connect, read and write each allow 120 seconds before the call fails. addInterceptor
        // applies ApiKeyInterceptor to every request this client sends.
        val client = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(ApiKeyInterceptor(apiKey!!))
            .build()

        // The base URL comes from OPEN_AI_BASE_URL, with the public API endpoint as default.
        // Retrofit throws IllegalArgumentException if the URL's path does not end in "/", so a
        // stored value ending in "/v1" fails here.
        val openAI = Retrofit.Builder()
            .baseUrl(PreferenceStore.getAppInstance().preferences.getString("OPEN_AI_BASE_URL", "https://api.openai.com/v1/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        // A new client and Retrofit instance are built in each onCreateView. Every recreation of
        // the view therefore sends another generateImage request.
        val openAIApiService = openAI.create(OpenAIApiService::class.java)
        val request = ImageGenerationRequest(prompt!!)
        // enqueue returns at once and runs the call on OkHttp's threads. On Android, Retrofit
        // delivers the callback on the main thread.
        openAIApiService
            .generateImage(request)
            .enqueue(ImageGenerationCallback(ResultCallback(this, 4), 16))

        (binding.storage as LinearLayout).setOnClickListener(
            ResultActionListener(
                this,
                requireActivity() as AdBaseActivity,
                AppsKitSDKEventType.DIALOG_BTN,
                0
            )
        )
        (binding.evictor as LinearLayout).setOnClickListener(
            ResultActionListener(
                this,
                requireActivity() as AdBaseActivity,
                AppsKitSDKEventType.DIALOG_BTN,
                1
            )
        )
        (binding.newKeys as TextView).setOnClickListener(
            ResultActionListener(
                this,
                requireActivity() as AdBaseActivity,
                AppsKitSDKEventType.DIALOG_BTN,
                2
            )
        )

        // The banner goes into a binding FrameLayout after the three click listeners are set.
        AdsHelper.showBannerInFragment(this, binding.cachedKeys as FrameLayout)

        return binding.entries as ConstraintLayout
    }

    /** Keeps the generated image's URL (the path the bottom sheet sets) and shows the image. */
    fun showImage(url: String) {
        defaultPrompt = url
        // Closes the loading dialog before the image loads; a null dialog is skipped.
        loadingDialog?.dismiss()
        // The view is found by id on the root, not taken from a binding field. The !! throws if
        // resultImage is absent, and the load follows this fragment's lifecycle.
        Glide.with(this).load(url).into((binding.entries as View).findViewById<ImageView>(R.id.resultImage)!!)
    }
}
