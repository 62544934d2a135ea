/*
 * Applies one of several animated page transitions to pager pages, chosen by the integer style
 * given at construction, and also serves as the implementation of several ad, codec, cache, loader
 * and sticker-touch interfaces. transformPage is called per page with its offset and writes
 * translation, scale, alpha, rotation and visibility straight onto the page view, so each branch
 * must set every property it depends on. The companion exposes static entry points that forward ad
 * load and show requests to shared loader and store objects, read ad frequency and base path from
 * preferences, and compute tab indicator bounds. It also keeps lazily created transformers for
 * styles 7, 8 and 9 in public fields.
 */
package app.ads.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.AdLifecycleListener
import ads.RewardedAdListener
import ads.admob.AdLoaders
import ads.helium.HeliumAdStores
import ads.AdEventListener
import adevents.AdLoadRequest
import anim.Interpolation
import cache.FileCache
import callbacks.AdCallback
import adtypes.BannerType
import codec.CodecInfoProvider
import com.adcolony.sdk.u2_2
import com.adcolony.sdk.v3_2
import com.example.appboilerplate.utils.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.dorberia.pentabitessentials.ads_manager.BaseAdLoader2
import com.xiaopo.flying.sticker.StickerView
import display.Dimensions
import exceptions.UnmatchedBranchException
import java.io.File
import java.io.InputStream
import keys.CacheKey
import kotlin.math.abs
import loading.ImageUrl
import loading.Loader
import loading.LoaderFactory
import loading.MultiLoaderFactory
import loading.UrlStreamLoader
import pager.PageTransform
import reflect.FlexibilityKind
import reflect.TypeUsageAttributes
import sticker.StickerActionListener
import sticker.StickerTouchListener
import tabs.TabContentView
import typedefaults.TypeDefaults
import typeparams.TypeParameter
import types.KotlinType
import types.Projection
import types.ProjectionVariance
import types.Projections
import types.TypedProjection

class PageTransformer(@JvmField val style : Int)  :PageTransform,
    RewardedAdListener,
    CodecInfoProvider,
    FileCache, LoaderFactory,
    StickerTouchListener,
    v3_2<u2_2> {

    /**
     * The branches treat position as the page's offset from the centre slot in page widths: 0 is
     * centred, -1 and 1 are one page to either side, and anything beyond is off screen. Any style
     * other than 21 to 26, including the cached 7, 8 and 9, takes the final else branch.
     */
    override fun transformPage(view: View, position: Float) {
        when (style) {

            24 -> {
                view.apply {
                    // Offsets the page by -position × width, against a slide of position × width,
                    // so every page is drawn over the same spot. With width 1000 and position 0.3
                    // this gives -300.
                    translationX = -position * width

                    // Scale falls from 1 at the centre to just above 0.5. At exactly |position| =
                    // 0.5 neither branch runs, so visibility and scale keep whatever an earlier
                    // frame set.
                    if (abs(position) < 0.5) {
                        view.visibility = View.VISIBLE
                        scaleX = (1 - abs(position))
                        scaleY = (1 - abs(position))
                    } else if (abs(position) > 0.5) {
                        view.visibility = View.GONE
                    }

                    when {
                        // Only alpha changes out here; the translation and visibility set above
                        // still apply.
                        position < -1 -> {
                            alpha = 0f
                        }
                        position <= 0 -> {
                            alpha = 1f
                            // Rotation grows with the seventh power of |position|, so the page
                            // barely turns near the centre and spins fast near the edge. At
                            // position -0.5 it is 0.0078125 × 36000 = 281.25 degrees; at -1 it
                            // reaches 36000, which is one hundred full turns.
                            rotation =
                                abs(position) * abs(position) * abs(position) * abs(
                                    position
                                ) * abs(
                                    position
                                ) * abs(position) * abs(position) * 36000f
                        }
                        position <= 1 -> {
                            alpha = 1f
                            // The same magnitude with the opposite sign, so pages on the right
                            // spin the other way from pages on the left.
                            rotation =
                                abs(position) * abs(position) * abs(position) * abs(
                                    position
                                ) * abs(
                                    position
                                ) * abs(position) * abs(position) * -36000f
                        }
                        else -> {
                            alpha = 0f
                        }
                    }
                }
            }

            // The left or centred page stays put at full size, while the incoming page on the
            // right is held in place and fades and shrinks together. At position 0.25 alpha and
            // both scales are 0.75.
            23 -> {
                view.apply {
                    when {
                        position < -1 -> {
                            alpha = 0f
                        }

                        position <= 0 -> {
                            alpha = 1f
                            // Resets the values the right-hand branch may have left on a reused
                            // view; without this, a page that moved from right to left would keep
                            // its faded, shrunken look.
                            translationX = 0f
                            scaleX = 1f
                            scaleY = 1f
                        }

                        position <= 1 -> {
                            translationX = -position * width
                            // At position 1 alpha and scale reach 0, so the right page vanishes
                            // just as it leaves the range.
                            alpha = 1 - abs(position)
                            scaleX = 1 - abs(position)
                            scaleY = 1 - abs(position)
                        }

                        else -> {
                            alpha = 0f
                        }
                    }
                }
            }

            21 -> {
                // Local alpha shadows the view property inside apply, so the branches write
                // this.alpha explicitly.
                val angle = -90f
                val alpha = 1f
                view.apply {
                    // Sets a large camera distance so the Y-axis turn below shows little
                    // perspective distortion.
                    cameraDistance = 20000f
                    when {
                        position < -1 -> {
                            this.alpha = 0f
                        }
                        position <= 0 -> {
                            this.alpha = alpha
                            // The left page hinges on its right edge and the right page on its
                            // left edge, so the two meet along a shared seam. With angle -90 a
                            // page at -0.5 gets rotationY 45 and one at 0.5 gets -45.
                            pivotX = width.toFloat()
                            rotationY = -(angle * abs(position))

                        }
                        position <= 1 -> {
                            this.alpha = alpha
                            pivotX = 0f
                            rotationY = (angle * abs(position))

                        }
                        else -> {
                            this.alpha = 0f
                        }
                    }
                    // Within |position| ≤ 1, scaleY = max(0.4, 1 - |position|), so height never
                    // drops below 40%; at 0.8 this is max(0.4, 0.2) = 0.4. Outside that range
                    // scaleY is left unchanged.
                    if (Math.abs(position) <= 0.5) {
                        view.setScaleY(Math.max(.4f, 1 - Math.abs(position)))
                    } else if (Math.abs(position) <= 1) {
                        view.setScaleY(Math.max(.4f, 1 - Math.abs(position)))
                    }
                }
            }

            22 -> {
                // Same hinge as style 21 with the sign of the angle reversed, so a page at -0.5
                // gets rotationY -45 and one at 0.5 gets 45. No camera distance is set here, so
                // the view keeps whatever it already had.
                val angle = 90f
                val alpha = 1f
                view.apply {
                    when {
                        position < -1 -> {
                            this.alpha = 0f
                        }
                        position <= 0 -> {
                            this.alpha = alpha
                            pivotX = width.toFloat()
                            rotationY = -(angle * abs(position))

                        }
                        position <= 1 -> {
                            this.alpha = alpha
                            pivotX = 0f
                            rotationY = (angle * abs(position))

                        }
                        else -> {
                            this.alpha = 0f
                        }
                    }
                    if (Math.abs(position) <= 0.5) {
                        view.setScaleY(Math.max(.4f, 1 - Math.abs(position)))
                    } else if (Math.abs(position) <= 1) {
                        view.setScaleY(Math.max(.4f, 1 - Math.abs(position)))
                    }
                }
            }

            25 -> {
                // Flips the page about the X axis. rotationX is (2 - |position|) × 180, giving 360
                // (upright) at 0, 315 at -0.25 and -315 at 0.25.
                val angle = 180f
                val alpha = 1f
                view.apply {
                    translationX = -position * width
                    cameraDistance = 20000f
                    // INVISIBLE hides the page but keeps its layout space. Only pages within half
                    // a width of the centre are drawn, so just one flipping page shows at a time.
                    if (position < 0.5 && position > -0.5) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.INVISIBLE
                    }
                    when {
                        position < -1 -> { // [-Infinity,-1)
                            // This page is waaay off-screen to the left.
                            view.alpha = 0F
                        }
                        position <= 0 -> { // [-1,0]
                            view.alpha = alpha
                            rotationX = (1 - abs(position) + 1) * angle
                            // Logs the computed angle at error level on every frame for left-side
                            // pages.
                            Log.e("HORIZONTAL","position <= 0     "+(1 - abs(position) + 1) * angle)
                        }
                        position <= 1 -> { // (0,1]
                            view.alpha = alpha
                            rotationX = (1 - abs(position) + 1) * -angle
                            Log.e("HORIZONTAL","position <= 1     "+(1 - abs(position) + 1) * -angle)
                        }
                        else -> { // (1,+Infinity]
                            // This page is way off-screen to the right.
                            view.alpha = 0F
                        }
                    }

                }
            }

            26 -> {
                // Same scheme around the Y axis with angle 900. rotationY is 1800 (five full
                // turns, upright) at 0 and 1710 at -0.1, so small drags cause fast spinning.
                val angle = 900f
                val alpha = 1f
                view.apply {
                    translationX = -position * width
                    // A smaller camera distance than styles 21 and 25, which gives stronger
                    // perspective while spinning.
                    cameraDistance = 12000f
                    if (position < 0.5 && position > -0.5) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.INVISIBLE
                    }
                    when {
                        position < -1 -> { // [-Infinity,-1)
                            // This page is waaay off-screen to the left.
                            view.alpha = 0F
                        }
                        position <= 0 -> { // [-1,0]
                            view.alpha = alpha
                            rotationY = (1 - abs(position) + 1) * angle
                        }
                        position <= 1 -> { // (0,1]
                            view.alpha = alpha
                            rotationY = (1 - abs(position) + 1) * -angle
                        }
                        else -> { // (1,+Infinity]
                            // This page is way off-screen to the right.
                            view.alpha = 0F
                        }
                    }

                }
            }
            else -> {
                // Same X-axis flip as style 25, without logging.
                val ANGLE = 180f
                view.apply {
                    translationX = -position * width
                    // An extremely large camera distance makes the rotation project almost flat,
                    // with hardly any perspective.
                    cameraDistance = 1000000000f
                    if (position < 0.5 && position > -0.5) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.INVISIBLE
                    }

                    if (position < -1) { // [-Infinity,-1)
                        // This page is waaay off-screen to the left.
                        view.alpha = 0F


                    } else if (position <= 0) { // [-1,0]
                        view.alpha = 1F

                        rotationX = (1 - abs(position) + 1) * ANGLE
                    } else if (position <= 1) { // (0,1]

                        view.alpha = 1F

                        rotationX = (1 - abs(position) + 1) * -ANGLE
                    } else { // (1,+Infinity]
                        // This page is way off-screen to the right.
                        view.alpha = 0F
                    }
                }
            }

        }
    }

    @Synchronized
    fun requestAds(
        context: Activity,
        placeholder: String,
        adIds: List<*>,
        adEventListener: AdEventListener?
    ) {
        synchronized(
            HeliumAdStores.instance
        ) {
            HeliumAdStores.interstitialStore.show(context, placeholder, adIds, adEventListener)
        }
    }

    /**
     * Only the horizontal edges move: left and right are blended between the two tabs' indicator
     * rects by fraction, while top and bottom come from the drawable's current bounds. A null tab
     * yields an empty rect, so that side's edges blend toward 0.
     */
    fun adjustIndicatorBounds(
        tabLayout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        fraction: Float,
        indicatorDrawable: Drawable
    ) {
        val startIndicator: RectF = getIndicatorRect(tabLayout, startTitle)
        val endIndicator: RectF = getIndicatorRect(tabLayout, endTitle)
        val left = Interpolation.lerp(fraction, startIndicator.left.toInt(), endIndicator.left.toInt())
        val right = Interpolation.lerp(fraction, startIndicator.right.toInt(), endIndicator.right.toInt())
        indicatorDrawable.setBounds(left, indicatorDrawable.bounds.top, right, indicatorDrawable.bounds.bottom)
    }

    override fun onAdImpression() {
    }

    override fun onAdLoadedNative() {
    }

    override fun onLoadCompleted(key: CacheKey?, request: AdLoadRequest?) {

    }

    /**
     * Returns no file for any key.
     */
    override fun getCacheFile(key: CacheKey?): File? {
        return null
    }

    override fun onAdFailedToShow() {
    }

    override fun onAdRewarded() {
    }

    override fun onAdClicked() {
    }


    override fun onAdDismissed() {
    }

    override fun createLoader(factory: MultiLoaderFactory): Loader {
        // Builds the loader from the factory's ImageUrl-to-InputStream loader.
        return UrlStreamLoader(factory.build(ImageUrl::class.java, InputStream::class.java), 1)
    }

    override fun a(adEvent: u2_2?) {
    }

    /**
     * Forwards to the platform codec list. Valid indices for getCodecInfoAt are 0 until this
     * count.
     */
    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo? {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun isSecureAvcSupported(
        codecName: String?,
        mimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        // True only for that exact codec name and MIME type pair. A null argument just compares
        // unequal, and capabilities is not consulted.
        return ("secure-playback" == codecName && "video/avc" == mimeType)
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun isCodecSupported(
        codecName: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        return false
    }


    // Flips the current sticker horizontally around its center
    override fun onStickerDown(stickerView: StickerView, event: MotionEvent?) {
        // Does nothing when the property read here is null. Otherwise preScale(-1, 1, x, y)
        // mirrors x about the given point, so a corner 10 px right of it moves 10 px left.
        stickerView.A?.let {
            it.getCenter(stickerView.r)
            it.transformMatrix
                .preScale(-1f, 1f, stickerView.r.x, stickerView.r.y)
            // Toggling the flag keeps it in step with the matrix, since two flips return the
            // sticker to its original orientation.
            it.flippedX = !it.flippedX
            // A non-null value must implement StickerActionListener, or the cast throws
            // ClassCastException.
            val activity = stickerView.C
            if (activity != null) {
                (activity as StickerActionListener).onStickerDragFinished(it)
            }
            // Requests a redraw so the changed matrix shows on screen.
            stickerView.invalidate()
        }
    }

    override fun onStickerClick(stickerView: StickerView?, event: MotionEvent?) {

    }

    override fun onStickerUp(stickerView: StickerView?, event: MotionEvent?) {

    }


    fun b(activity: FragmentActivity?) {

    }

    companion object {
        /** The companion itself, under the names the Java callers reach it by. */
        @JvmStatic
        fun getInstance(): Companion = this

        /**
         * Returns the companion object itself, the same object getInstance returns.
         */
        @JvmStatic
        fun factory(): Companion = this

        /** How many wallpapers come between two ad slots in the large pager (the native placement count). */
        @JvmStatic
        fun getAdFrequency(): Int = nativePlacementCount

        /** The wallpapers' base URL: the configured base path. */
        @JvmStatic
        fun getBaseUrl(): String? = getBasePath()

        /**
         * Backing fields for the lazy style getters below. They are public, so Java code can set
         * or clear them; the getter recreates an instance when the field is null.
         */
        @JvmField
        var style7Instance: PageTransformer? = null
        @JvmField
        var style8Instance: PageTransformer? = null
        @JvmField
        var style9Instance: PageTransformer? = null

        /**
         * Returns null when strokeSize is zero, negative or NaN, because those all fail the > 0
         * test. Otherwise it returns an anti-aliased stroke-only paint; for example strokeSize 2
         * gives a 2 px outline in the given colour.
         */
        @JvmStatic
        fun createStrokePaint(strokeSize: Float, color: Int): Paint? {
            var borderPaint: Paint? = null
            if (strokeSize > 0F) {
                borderPaint = Paint()
                borderPaint.color = color
                borderPaint.strokeWidth = strokeSize
                borderPaint.style = Paint.Style.STROKE
                borderPaint.isAntiAlias = true
            }
            return borderPaint
        }

        @JvmStatic
        fun setFingerprintIds(fpIds: List<*>) {
            // The casts do not check elements, so a non-String entry fails only when something
            // reads it. The same list is stored and then handed to image preloading.
            AdLoaders.interstitialLoader.featurePromoList = fpIds as MutableList<String>?
            BaseAdLoader2.preloadImages(fpIds as List<String>)
        }

        @JvmStatic
        fun loadBannerAd(
            context: Activity,
            adIds: List<*>,
            layout: FrameLayout,
            adCallback: AdCallback?,
            placeholder: String,
            bannerType: ArrayList<*>,
            listener: AdLifecycleListener?
        ) {
            // Forwards unchanged apart from argument order: layout comes before listener in the
            // loader's signature.
            AdLoaders.bannerLoader.showBannerAd(context, layout, listener, placeholder, adIds as List<String>, bannerType as List<BannerType>, adCallback)
        }

        @JvmStatic
        fun loadNativeAd(
            context: Activity,
            adIds: List<*>,
            layout: FrameLayout,
            adCallback: AdCallback?,
            placeholder: String,
            bannerType: List<*>,
            listener: AdLifecycleListener?
        ) {
            // Same forwarding as loadBannerAd, but to the store object's banner store.
            HeliumAdStores.bannerStore.showBannerAd(context, layout, listener, placeholder, adIds as List<String>, bannerType as List<BannerType>, adCallback)
        }


        @JvmStatic
        fun getIndicatorRect(tabLayout: TabLayout, tabView: View?): RectF {
            // A missing tab gives an empty rect at (0, 0, 0, 0).
            if (tabView == null) {
                return RectF()
            }

            // The narrower content-based rect is used only when the layout does not want a
            // full-width indicator and the tab can report its content size.
            if (!tabLayout.isTabIndicatorFullWidth && tabView is TabContentView) {
                val tabViewContentBounds = tabView
                val contentWidth = tabViewContentBounds.contentWidth
                val contentHeight = tabViewContentBounds.contentHeight
                // the indicator is at least 24dp wide
                val minIndicatorWidth = Dimensions.dpToPx(
                    tabViewContentBounds.context,
                    24
                ).toInt()
                // Widens short content to the minimum. If dpToPx gives 48 px and content is 40 px
                // wide on a tab spanning 100 to 300, centerX is 200, halfWidth 24, and the rect
                // runs from 176 to 224.
                val tabViewWidth =
                    if (contentWidth < minIndicatorWidth) minIndicatorWidth else contentWidth
                val centerX = (tabViewContentBounds.left + tabViewContentBounds.right) / 2
                val centerY = (tabViewContentBounds.top + tabViewContentBounds.bottom) / 2
                val halfWidth = tabViewWidth / 2
                // Integer division truncates, so an odd contentHeight of 31 uses 15 on each side
                // and the rect is one pixel shorter.
                val top = centerY - contentHeight / 2
                val bottom = centerY + contentHeight / 2
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    bottom.toFloat()
                )
            } else {
                return RectF(
                    tabView.left.toFloat(),
                    tabView.top.toFloat(),
                    tabView.right.toFloat(),
                    tabView.bottom.toFloat()
                )
            }
        }

        @JvmStatic
        fun projectTypeParameter(
            parameter: TypeParameter,
            typeAttr: TypeUsageAttributes,
            typeParameterUpperBoundEraser: AdLoadRequest,
            erasedUpperBound: KotlinType
        ): Projection {
            if (typeAttr == null) {
                return TypedProjection(erasedUpperBound, ProjectionVariance.OUT_VARIANCE)
            }
            // Attributes whose flexibility is not locked are switched to INFLEXIBLE before use;
            // locked ones pass through as they are.
            val effectiveAttr =
                if (!typeAttr.flexibilityLocked) typeAttr.withFlexibility(FlexibilityKind.INFLEXIBLE) else typeAttr
            // Chooses by the usage enum's ordinal: 0 and 1 share one path, 2 always gives an
            // invariant projection of the erased bound, and any other ordinal throws.
            val projection: Projection = when (effectiveAttr.usage.ordinal) {
                0, 1 -> {
                    // A parameter that does not allow out-variance gets an invariant projection of
                    // its default fallback type. Otherwise a bound whose constructor takes
                    // parameters is out-projected as it is, and one without parameters is left to
                    // Projections.projectionFor.
                    if (!parameter.variance.allowsOut) {
                        TypedProjection(TypeDefaults.forParameter(parameter).fallbackType(), ProjectionVariance.INVARIANT)
                    } else {
                        val parameters = erasedUpperBound.constructor.parameters
                        if (parameters.isNotEmpty()) {
                            TypedProjection(erasedUpperBound, ProjectionVariance.OUT_VARIANCE)
                        } else {
                            Projections.projectionFor(parameter, effectiveAttr)
                        }
                    }
                }

                2 -> TypedProjection(erasedUpperBound, ProjectionVariance.INVARIANT)

                else -> throw UnmatchedBranchException(0)
            }
            return projection
        }


        /**
         * Creates the style 7 transformer on first read, or after the field is cleared; later
         * reads return the same object. Style 7 uses the default X-axis flip in transformPage.
         */
        @JvmStatic
        val style7:PageTransformer
            get() {
                if (style7Instance == null) {
                    style7Instance = PageTransformer(7)
                }
                return style7Instance!!
            }

        /**
         * Same lazy pattern as style7, using style8Instance.
         */
        @JvmStatic
        val style8:PageTransformer
            get() {
                if (style8Instance == null) {
                    style8Instance = PageTransformer(8)
                }
                return style8Instance!!
            }

        /**
         * Same lazy pattern as style7, using style9Instance.
         */
        @JvmStatic
        val style9:PageTransformer
            get() {
                if (style9Instance == null) {
                    style9Instance = PageTransformer(9)
                }
                return style9Instance!!
            }

        /**
         * Read from preferences on every access, with 4 when the key has never been stored.
         */
        @JvmStatic
        val nativePlacementCount: Int
            get() = PreferenceStore.getAppInstance().preferences.getInt(
                "NATIVE_PLACEMENT_COUNT",
                4
            )

        /**
         * Forwards unchanged to the interstitial loader's loadAd.
         */
        @JvmStatic
        fun preloadBannerAds(
            context: Context,
            adIds: List<*>,
            callback: AdEventListener,
            placeholder: String
        ) {
            AdLoaders.interstitialLoader
                .loadAd(context, adIds, callback, placeholder)
        }

        /**
         * Forwards unchanged to the store object's interstitial loadAd.
         */
        @JvmStatic
        fun preloadNativeAds(
            context: Context,
            adIds: List<*>,
            callback: AdEventListener,
            placeholder: String
        ) {
            HeliumAdStores.interstitialStore.loadAd(
                context,
                adIds,
                callback,
                placeholder
            )
        }

        /**
         * Forwards unchanged to the full-screen loader, passing showAdsOnImages through.
         */
        @JvmStatic
        fun loadInterstitialAd(
            context: Context,
            adIds: List<*>,
            placeholder: String,
            showAdsOnImages: Boolean
        ) {
            AdLoaders.fullScreenLoader
                .load(context, adIds, placeholder, showAdsOnImages)
        }

        /**
         * Forwards unchanged to the native loader's loadAd.
         */
        @JvmStatic
        fun loadAppOpenAd(
            context: Context,
            callbacks: RewardedAdListener,
            placeholder: String,
            adIds: List<*>
        ) {
            AdLoaders.nativeLoader
                .loadAd(context, callbacks, placeholder, adIds)
        }

        /**
         * Forwards unchanged to the store object's rewarded loadAd.
         */
        @JvmStatic
        fun loadNativeAdWithCallbacks(
            context: Context,
            callback: RewardedAdListener,
            placeHolder: String,
            adIds: List<*>
        ) {
            HeliumAdStores.rewardedStore
                .loadAd(context, callback, placeHolder, adIds)
        }

        /**
         * Read from preferences on every call, falling back to the built-in default when the key
         * is absent. The nullable return type mirrors getString's platform type.
         */
        @JvmStatic
        fun getBasePath(): String? {
            return PreferenceStore.getAppInstance().preferences.getString(
                "BASE_PATH",
                "https://cdn.example/"
            )
        }
    }

}
