/*
 * Serves as one callback object whose behaviour is chosen by an integer kind fixed at
 * construction, with target holding the object each branch works on. Billing setup results for
 * four screens start product-detail queries and, for subscriptions, purchase queries.
 * Rewarded-video events record a wallpaper and resume a screen, a finished task resumes a
 * continuation, window insets pass to a NavigationView, and lock calls pass to a Lock. Three
 * element handlers drive an extractor stored in target: starts reset or create state, integers
 * fill the current track, and binary payloads, including laced blocks, become buffers and sample
 * sizes. A descriptor parser turns caption-service entries into format objects, and the
 * builder-style methods return this while build returns target.
 */
package app.media2

import app.ui.binding.u_2
import app.ui.binding.v_2
import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.util.l_2
import app.util.n_2
import app.logging.q_2
import app.logging.r_2
import c6.g
import com.adcolony.sdk.j3_2
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.example.appboilerplate.activities.AiWallpaperActivity
import com.example.appboilerplate.activities.BuyCoinActivity
import com.example.appboilerplate.activities.CallbackDispatchRunnable
import com.example.appboilerplate.activities.ExpoVideoPlayer
import com.example.appboilerplate.activities.ParallaxWallpaperDisplayActivity
import com.example.appboilerplate.activities.SubscriptionActivity
import com.example.appboilerplate.activities.TrialActivity
import com.example.appboilerplate.utils.WallpaperManager2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler
import app.ui.DiscountDialogFragment as CustomDiscountDialog
import app.ui.CallbackHandler as ProductDetailsCallback
import ads.VideoAdListener
import eg.f
import app.ai.wallpaper.ResultFragment
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.locks.Lock
import k5.x_2
import kg.h_2
import le.a0_2
import nf.o_2
import nf.t_2
import nf.z_2
import p0.h0_2
import p3.n0_2
import p3.o0_2
import p3.s1_2
import types.support.d0_2
import types.support.w_2
import qh.k_2
import app.dispatch.DispatchRunnable
import sf.c_2
import w6.l0_2

/**
 * Multi-purpose callback; [kind] selects which behaviour applies to [target].
 */
open class EventDispatcher : OnCompleteListener<Any?>, BillingClientStateListener,
    n_2, g, OnApplyWindowInsetsListener, VideoAdListener,
    t_2, g3.b_2 {
    /**
     * Chooses the branch in the multi-way callbacks. The single-purpose constructors fix it: 3 for
     * a lock, 9 for a map snapshot, 21 for an empty map, 23 for the assembled component and 24 for
     * a c_2. The two-argument constructor takes it as given.
     */
    val kind: Int
    /**
     * The object every branch casts and works on, so kind and target must match. For example, kind
     * 18 with a BuyCoinActivity target throws ClassCastException at the first cast in
     * onBillingSetupFinished.
     */
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    constructor(kotlinJvmBinaryClass: c_2) {
        this.kind = 24
        this.target = kotlinJvmBinaryClass
    }
    constructor(source: h7.d_2) {
        this.kind = 9
        // Copies source.a into a fresh HashMap and wraps it read-only, so later additions to or
        // removals from source.a do not show through target.
        this.target = Collections.unmodifiableMap(HashMap(source.a))
    }
    constructor(lock: Lock) {
        this.kind = 3
        this.target = lock
    }
    constructor(
        storageManager: l_2, moduleDescriptor: d0_2,
        classDataFinder: v_2,
        annotationAndConstantLoader: j3_2,
        packageFragmentProvider: zf.d_2,
        notFoundClasses: u_2,
        kotlinTypeChecker: dh.l_2, typeAttributeTranslators: f5.b_2
    ) {
        // Assembles one a2.g from the given collaborators plus fixed defaults. Arguments are
        // passed by position, so reordering them changes which slot each one fills.
        this.kind = 23
        val errorReporter = sf.e.b
        val builtIns = moduleDescriptor.e
        val jvmBuiltIns = builtIns as? mf.j_2
        val typeDeserializer = f.b
        val emptyList = a0_2.b
        // When the module's built-ins are an mf.j_2, its I() supplies both the parts provider and
        // the declaration filter; otherwise the two pf.a_2 fallbacks are used.
        val partsProvider: pf.b_2 = jvmBuiltIns?.I() ?: pf.a_2.b
        val declarationFilter: pf.d_2 = jvmBuiltIns?.I() ?: pf.a_2.d
        val registry = h_2.a
        // h0_2 receives the same storage manager and empty list that are also passed to a2.g.
        val conversionResolver = h0_2(storageManager, emptyList)
        val translators = typeAttributeTranslators.c
        this.target = a2.g(
            storageManager, moduleDescriptor, classDataFinder, annotationAndConstantLoader,
            packageFragmentProvider, errorReporter, typeDeserializer, emptyList,
            notFoundClasses, partsProvider, declarationFilter, registry, kotlinTypeChecker,
            conversionResolver, translators, 262144
        )
    }
    constructor() {
        this.kind = 21
        // get returns this empty, insertion-ordered map for kind 21.
        this.target = LinkedHashMap<Any?, Any?>()
    }

    private fun doNothing() {}

    private fun stayIdle() {}

    private fun skipStep() {}

    /**
     * The t_2 builder-style methods ignore their arguments and return this, so a chain of calls
     * keeps the same instance up to build.
     */
    override fun a(parameters: List<*>): t_2 {
        return this
    }
    override fun b(): t_2 {
        return this
    }
    override fun build(): nf.u_2 {
        // Succeeds only when target was built as an eh.b_2; none of the chained calls above change
        // target.
        return target as eh.b_2
    }
    override fun c(): t_2 {
        return this
    }
    override fun d(visibility: o_2): t_2 {
        return this
    }
    override fun e(name: lg.f): t_2 {
        return this
    }
    override fun f(): t_2 {
        return this
    }
    override fun g(receiver: w_2): t_2 {
        return this
    }
    override fun get(): Any? {
        // Returns target unchanged, for example the read-only map from the h7.d_2 constructor.
        return target
    }
    override fun h(): t_2 {
        return this
    }
    override fun i(owner: nf.f): t_2 {
        return this
    }
    override fun j(type: ch.a0_2): t_2 {
        return this
    }
    override fun k(): t_2 {
        return this
    }
    override fun l(parameters: a0_2): t_2 {
        return this
    }
    override fun lock() {
        // Needs a Lock target, as the kind-3 constructor sets up; calls to lock and unlock must be
        // paired by the caller.
        val lock = target as Lock
        lock.lock()
    }
    override fun m(modality: z_2): t_2 {
        return this
    }
    override fun o(additionalAnnotations: of.h_2): t_2 {
        return this
    }
    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat
    ): WindowInsetsCompat {
        // target must be the NavigationView this listener is attached to.
        val navigationView = target as NavigationView
        // The inset rect, scrim and menu presenter are package-private in material (served), so the
        // NavigationView's own insets handling does the work: insets rect, header padding, scrim, consume.
        val applied = navigationView.dispatchApplyWindowInsets(compat.toWindowInsets())
        // Converts the insets returned by the NavigationView back to compat form against the same
        // view; the !! throws if the platform call returns null.
        return WindowInsetsCompat.toWindowInsetsCompat(applied!!, navigationView)
    }

    override fun onBillingServiceDisconnected() {
        // Only kind 18 reacts to a lost billing connection, by hiding the subscription screen's
        // loading state. Kinds 2 and 12, and every other kind, do nothing here.
        when (kind) {
            2, 12 -> {
            }
            18 -> (target as SubscriptionActivity).showLoading(false)
            else -> return
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Each billing kind follows one pattern once setup succeeds. It builds one product entry
        // per id, packs them into query params and checks feature support with i. It then requests
        // details through k with a ProductDetailsCallback or, when the feature is unsupported,
        // hands the failing result to the price callback on the UI thread.
        when (kind) {
            2 -> {
                AnalyticsLogger.getInstance()
                val type = AppsKitSDKLogType.INFO
                // Kind 2 is the only branch that logs, using the discount-dialog tag at each step.
                AnalyticsLogger.logWithTag("CustomDiscountDialog", type, "onBillingSetupFinished")
                // Response code 0 is the billing library's OK; any other code only logs, and
                // nothing is queried.
                if (billingResult.responseCode == 0) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logWithTag("CustomDiscountDialog", type, "getting Prices")
                    val dialog = target as CustomDiscountDialog
                    val productIds = dialog.skuList
                    val billingClient = dialog.billingClient
                    // priceCallback wraps this dispatcher with kind 1. It goes both to the detail
                    // callback and to the UI-thread fallback, so either path reports through it.
                    val priceCallback = EventDispatcher(this, 1)
                    val products = ArrayList<Any?>()
                    // prices starts empty and is passed to ProductDetailsCallback together with
                    // the same id list.
                    val prices = HashMap<Any?, Any?>()
                    // Each id becomes a product entry of type "inapp"; an empty id list still
                    // produces a query with no products.
                    for (productId in productIds as ArrayList<String>) {
                        val productBuilder = r_2()
                        productBuilder.a = productId
                        productBuilder.b = "inapp"
                        products.add(productBuilder.a())
                    }
                    val paramsBuilder = q_2()
                    paramsBuilder.a(l0_2.n(products))
                    val params = q_2(paramsBuilder)
                    // The feature check result decides the path: only response 0 leads to the
                    // details query.
                    val featureResult = billingClient.i("fff")
                    if (featureResult.responseCode == 0) {
                        billingClient.k(params, ProductDetailsCallback(0, dialog, priceCallback, productIds, prices))
                    } else {
                        // Posts the fallback through the SDK thread handler onto the UI thread,
                        // carrying the unsuccessful feature result.
                        AppsKitSDKThreadHandler.getInstance()
                            .runOnUIThread(androidx.constraintlayout.helper.widget.a_2(priceCallback, featureResult))
                    }
                } else {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logWithTag("CustomDiscountDialog", type, "BillingResponseCode Not OK")
                }
            }
            12 -> {
                // Kind 12 mirrors kind 2 for BuyCoinActivity, with price-callback kind 11 and
                // detail-callback code 5, and it does no logging.
                if (billingResult.responseCode == 0) {
                    val activity = target as BuyCoinActivity
                    val productIds = activity.productIds
                    val billingClient = activity.billingClient
                    val priceCallback = EventDispatcher(this, 11)
                    val products = ArrayList<Any?>()
                    val prices = HashMap<Any?, Any?>()
                    for (productId in productIds as ArrayList<String>) {
                        val productBuilder = r_2()
                        productBuilder.a = productId
                        productBuilder.b = "inapp"
                        products.add(productBuilder.a())
                    }
                    val paramsBuilder = q_2()
                    paramsBuilder.a(l0_2.n(products))
                    val params = q_2(paramsBuilder)
                    val featureResult = billingClient.i("fff")
                    if (featureResult.responseCode == 0) {
                        billingClient.k(params, ProductDetailsCallback(5, activity, priceCallback, productIds, prices))
                    } else {
                        AppsKitSDKThreadHandler.getInstance()
                            .runOnUIThread(DispatchRunnable(25, priceCallback, featureResult))
                    }
                }
            }
            // Kind 18 queries "subs" products under the "subscriptions" feature and then also asks
            // for existing subscription purchases.
            18 -> {
                if (billingResult.responseCode == 0) {
                    val activity = target as SubscriptionActivity
                    val productIds = activity.productIds
                    val billingClient = activity.billingClient
                    val priceCallback = EventDispatcher(this, 17)
                    val products = ArrayList<Any?>()
                    val prices = HashMap<Any?, Any?>()
                    for (productId in productIds as ArrayList<String>) {
                        val productBuilder = r_2()
                        productBuilder.a = productId
                        productBuilder.b = "subs"
                        products.add(productBuilder.a())
                    }
                    val paramsBuilder = q_2()
                    paramsBuilder.a(l0_2.n(products))
                    val params = q_2(paramsBuilder)
                    val featureResult = billingClient.i("subscriptions")
                    if (featureResult.responseCode == 0) {
                        billingClient.k(params, ProductDetailsCallback(6, activity, priceCallback, productIds, prices))
                    } else {
                        AppsKitSDKThreadHandler.getInstance()
                            .runOnUIThread(CallbackDispatchRunnable(0, priceCallback, featureResult))
                    }
                    // This purchases query runs whether or not the feature check passed,
                    // independently of the details request.
                    val purchasesClient = activity.billingClient
                    // CodecLogger(2) serves as the purchases-params builder with product type
                    // "subs"; the a_2 listener receives this with code 11.
                    val purchasesParams = app.logging.CodecLogger(2)
                    purchasesParams.text = "subs"
                    purchasesClient.queryPurchasesAsync(purchasesParams.build(), androidx.constraintlayout.core.state.a_2(this, 11))
                }
            }
            else -> {
                // Any other kind is treated as the trial screen, so target must be a
                // TrialActivity. The flow matches kind 18, using price kind 19, detail code 7 and
                // listener code 14.
                if (billingResult.responseCode == 0) {
                    val activity = target as TrialActivity
                    val productIds = activity.productIds
                    val billingClient = activity.billingClient
                    val priceCallback = EventDispatcher(this, 19)
                    val products = ArrayList<Any?>()
                    val prices = HashMap<Any?, Any?>()
                    for (productId in productIds as ArrayList<String>) {
                        val productBuilder = r_2()
                        productBuilder.a = productId
                        productBuilder.b = "subs"
                        products.add(productBuilder.a())
                    }
                    val paramsBuilder = q_2()
                    paramsBuilder.a(l0_2.n(products))
                    val params = q_2(paramsBuilder)
                    val featureResult = billingClient.i("subscriptions")
                    if (featureResult.responseCode == 0) {
                        billingClient.k(params, ProductDetailsCallback(7, activity, priceCallback, productIds, prices))
                    } else {
                        AppsKitSDKThreadHandler.getInstance()
                            .runOnUIThread(CallbackDispatchRunnable(1, priceCallback, featureResult))
                    }
                    val purchasesClient = activity.billingClient
                    val purchasesParams = app.logging.CodecLogger(2)
                    purchasesParams.text = "subs"
                    purchasesClient.queryPurchasesAsync(purchasesParams.build(), androidx.constraintlayout.core.state.a_2(this, 14))
                }
            }
        }
    }

    // Hands the task's outcome to the waiting continuation.
    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first, so a task with an exception always resumes with failure;
        // only an exception-free task is tested for cancellation.
        val exception = task.exception
        val continuation: k_2<Any?> = target as k_2<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                // A cancelled task is routed to f with null instead of resuming with a value,
                // keeping cancellation apart from success.
                continuation.f(null)
            } else {
                // For example, a task finishing with "done" resumes the continuation with
                // success("done").
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    override fun p(kind: nf.c_2): t_2 {
        return this
    }
    override fun q(): t_2 {
        return this
    }
    override fun onVideoEnd() {
        // Kind 10 passes the AiWallpaperActivity to its static continueAfterAd without recording a
        // reward.
        if (kind == 10) {
            AiWallpaperActivity.continueAfterAd(target as AiWallpaperActivity)
        } else {
            // Kind 13, like the fallback branch, records the screen's wallpaperPath as rewarded
            // before the screen continues.
            if (kind == 13) {
                WallpaperManager2.getInstance()
                val player = target as ExpoVideoPlayer
                val path = player.wallpaperPath
                WallpaperManager2.addRewardedWallpaper(path)
                player.continueAfterAd()
            } else {
                // Any kind other than 10 and 13 expects a ParallaxWallpaperDisplayActivity target.
                WallpaperManager2.getInstance()
                val activity = target as ParallaxWallpaperDisplayActivity
                val path = activity.wallpaperPath
                WallpaperManager2.addRewardedWallpaper(path)
                activity.continueAfterAd()
            }
        }
    }
    override fun onVideoStart() {
        // Runs the same branches as onVideoEnd, so the reward is recorded and the screen resumes
        // as soon as the video starts.
        if (kind == 10) {
            AiWallpaperActivity.continueAfterAd(target as AiWallpaperActivity)
        } else {
            if (kind == 13) {
                WallpaperManager2.getInstance()
                val player = target as ExpoVideoPlayer
                val path = player.wallpaperPath
                WallpaperManager2.addRewardedWallpaper(path)
                player.continueAfterAd()
            } else {
                WallpaperManager2.getInstance()
                val activity = target as ParallaxWallpaperDisplayActivity
                val path = activity.wallpaperPath
                WallpaperManager2.addRewardedWallpaper(path)
                activity.continueAfterAd()
            }
        }

    }
    override fun unlock() {
        val lock = target as Lock
        lock.unlock()
    }
    @Throws(IOException::class)
    fun readElementData(id: Int, contentSize: Int, input: w3.h_2) {
        val extractor = target as c4.d_2
        val tracks = extractor.c
        // Index in scratch of the next lace-size byte. It starts after the two timecode bytes, the
        // flags byte and the count byte. Its final value also counts those header bytes when the
        // last sample's size is derived.
        var position = 4
        // Ids 161 and 163 take the block path at the bottom. Id 165 and the ids tested below are
        // handled directly, and every other id reaches the throw.
        if (id != 161 && id != 163) {
            if (id != 165) {
                if (id != 16877) {
                    if (id != 16981) {
                        if (id != 18402) {
                            if (id != 21419) {
                                if (id != 25506) {
                                    if (id != 30322) {
                                        throw s1_2.a("Unexpected id: $id", null)
                                    }
                                    // As in the other writes to track fields, e(id) is called
                                    // before u is touched; the buffer is sized exactly to
                                    // contentSize.
                                    extractor.e(id)
                                    extractor.u.v = ByteArray(contentSize)
                                    input.readFully(extractor.u.v, 0, contentSize, false)
                                } else {
                                    extractor.e(id)
                                    extractor.u.k = ByteArray(contentSize)
                                    input.readFully(extractor.u.k, 0, contentSize, false)
                                }
                            } else {
                                // Places up to four bytes at the end of a zeroed four-byte buffer
                                // and reads it back from index 0. A two-byte value therefore sits
                                // in the last two slots with zeros before it.
                                val seekIdBytes = extractor.i
                                Arrays.fill(seekIdBytes.a, 0.toByte())
                                input.readFully(seekIdBytes.a, 4 - contentSize, contentSize, false)
                                seekIdBytes.F(0)
                                extractor.w = seekIdBytes.v().toInt()
                            }
                        } else {
                            // The key bytes are read before e(id) and wrapped in a w3.v_2 with the
                            // fixed arguments 1, 0 and 0.
                            val keyBytes = ByteArray(contentSize)
                            input.readFully(keyBytes, 0, contentSize, false)
                            extractor.e(id)
                            extractor.u.j = w3.v_2(1, keyBytes, 0, 0)
                        }
                    } else {
                        extractor.e(id)
                        extractor.u.i = ByteArray(contentSize)
                        input.readFully(extractor.u.i, 0, contentSize, false)
                    }
                } else {
                    extractor.e(id)
                    val track = extractor.u
                    val trackTag = track.g
                    // Only tracks whose tag g equals one of the two listed values keep this
                    // payload in N. For any other tag the bytes are skipped so the input stays
                    // aligned.
                    if (trackTag != 1685485123 && trackTag != 1685480259) {
                        input.skipFully(contentSize)
                    } else {
                        track.N = ByteArray(contentSize)
                        input.readFully(track.N, 0, contentSize, false)
                    }
                }
            } else if (extractor.G == 2) {
                val track = tracks.get(extractor.M) as c4.c_2?
                if (extractor.P == 4 && "V_VP9" == track!!.b) {
                    val supplementalData = extractor.n
                    // n is prepared for contentSize bytes through C before its array a is filled.
                    supplementalData.C(contentSize)
                    input.readFully(supplementalData.a, 0, contentSize, false)
                } else {
                    input.skipFully(contentSize)
                }
            }
        } else {
            // G tracks block progress: 0 means no track number read yet, 1 means the number is
            // read, and 2 means the header and lace sizes are done. Each stage is skipped when G
            // shows it has already run.
            val blockState = extractor.G
            val scratch = extractor.g
            if (blockState == 0) {
                val varintReader = extractor.b
                // The track number is a varint of up to 8 bytes. N keeps its byte length so the
                // size sums below can subtract it.
                extractor.M = varintReader.c(input, false, true, 8).toInt()
                extractor.N = varintReader.c
                extractor.I = -9223372036854775807L
                extractor.G = 1
                // C(0) resets scratch so h reads the header bytes from index 0.
                scratch.C(0)
            }
            val track = tracks.get(extractor.M) as c4.c_2?
            if (track != null) {
                Objects.requireNonNull(track.X)
                if (extractor.G == 1) {
                    // h(input, 3) makes sure scratch holds two timecode bytes and one flags byte.
                    extractor.h(input, 3)
                    // Bits 1 and 2 of the flags byte give the lacing mode. For example, flags 0x06
                    // give 3 and flags 0x02 give 1.
                    val lacing = (scratch.a[2].toInt() and 6) shr 1
                    if (lacing == 0) {
                        extractor.K = 1
                        // L is reused across blocks and replaced only when too small, growing to
                        // the larger of twice its size and the count needed.
                        var sampleSizes = extractor.L
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(1)
                        } else if (sampleSizes.size < 1) {
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, 1))
                        }
                        extractor.L = sampleSizes
                        // Without lacing there is one sample filling the rest. For example,
                        // contentSize 100 with a one-byte track number gives 100 - 1 - 3 = 96.
                        sampleSizes[0] = contentSize - extractor.N - 3
                    } else {
                        extractor.h(input, 4)
                        // The fourth byte holds the count minus one, so 0 means 1 sample and 255
                        // means 256.
                        val sampleCount = (scratch.a[3].toInt() and 0xFF) + 1
                        extractor.K = sampleCount
                        var sampleSizes = extractor.L
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(sampleCount)
                        } else if (sampleSizes.size < sampleCount) {
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, sampleCount))
                        }
                        extractor.L = sampleSizes
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Xiph lacing
                                var sampleIndex = 0
                                // Each size except the last is a run of bytes summed until a byte
                                // below 255 appears. For example, 255 then 10 gives 265, and
                                // totalSize collects these so the last sample can take the
                                // remainder.
                                var totalSize = 0
                                var lastIndex = 0
                                while (true) {
                                    lastIndex = extractor.K - 1
                                    if (sampleIndex >= lastIndex) {
                                        break
                                    }
                                    extractor.L[sampleIndex] = 0
                                    while (true) {
                                        val nextPosition = position + 1
                                        extractor.h(input, nextPosition)
                                        val byteValue = scratch.a[position].toInt() and 0xFF
                                        extractor.L[sampleIndex] += byteValue
                                        val sampleSize = extractor.L[sampleIndex]
                                        if (byteValue != 255) {
                                            totalSize += sampleSize
                                            sampleIndex++
                                            position = nextPosition
                                            break
                                        }
                                        position = nextPosition
                                    }
                                }
                                // The last sample gets what is left after the varint, the header
                                // and lace bytes up to position, and the earlier samples. For
                                // example, contentSize 600, N 1 and lace bytes 255,10 give
                                // position 6 and 600 - 1 - 6 - 265 = 328.
                                extractor.L[lastIndex] = contentSize - extractor.N - position - totalSize
                            } else {
                                if (lacing != 3) {
                                    throw s1_2.a("Unexpected lacing value: $lacing", null)
                                }
                                // EBML lacing: sizes after the first are stored as signed differences.
                                var sampleIndex = 0
                                var totalSize = 0
                                var lastIndex = 0
                                while (true) {
                                    lastIndex = extractor.K - 1
                                    if (sampleIndex >= lastIndex) {
                                        break
                                    }
                                    extractor.L[sampleIndex] = 0
                                    // The first set bit of the leading byte, counted from the top,
                                    // gives lengthIndex, the number of extra bytes in this varint;
                                    // a zero leading byte is rejected.
                                    var readPosition = position + 1
                                    extractor.h(input, readPosition)
                                    if (scratch.a[position].toInt() == 0) {
                                        throw s1_2.a("No valid varint length mask found", null)
                                    }
                                    var lengthIndex = 0
                                    var value = 0L
                                    while (true) {
                                        if (lengthIndex >= 8) {
                                            value = 0L
                                            position = readPosition
                                            break
                                        }
                                        val mask = 1 shl (7 - lengthIndex)
                                        if ((scratch.a[position].toInt() and mask) == 0) {
                                            lengthIndex++
                                            continue
                                        }
                                        val endPosition = readPosition + lengthIndex
                                        extractor.h(input, endPosition)
                                        // Clears the marker bit and appends the extra bytes high
                                        // byte first. For example, the single byte 0x81 gives 1.
                                        value = (scratch.a[position].toInt() and 0xFF and mask.inv()).toLong()
                                        while (readPosition < endPosition) {
                                            value = (value shl 8) or (scratch.a[readPosition].toInt() and 0xFF).toLong()
                                            readPosition++
                                        }
                                        if (sampleIndex > 0) {
                                            // Sizes after the first are signed, so the bias
                                            // 2^(7*lengthIndex+6) - 1 is subtracted. A one-byte
                                            // 0x81 thus gives 1 - 63 = -62.
                                            value -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                        }
                                        position = endPosition
                                        break
                                    }
                                    // Values outside Int range are rejected before the toInt
                                    // conversion.
                                    if (value < -2147483648L || value > 2147483647L) {
                                        throw s1_2.a("EBML lacing sample size out of range.", null)
                                    }
                                    var sampleSize = value.toInt()
                                    val sizes = extractor.L
                                    if (sampleIndex != 0) {
                                        // The difference is added to the previous size. For
                                        // example, a first size of 500 and a difference of -62
                                        // give 438.
                                        sampleSize += sizes[sampleIndex - 1]
                                    }
                                    sizes[sampleIndex] = sampleSize
                                    totalSize += sampleSize
                                    sampleIndex++
                                }
                                // As with Xiph lacing, the last sample takes whatever remains
                                // after the header, the varints and the earlier sizes.
                                extractor.L[lastIndex] = contentSize - extractor.N - position - totalSize
                            }
                        } else {
                            // Fixed-size lacing: the remaining bytes are split equally among all samples.
                            val laceBytes = contentSize - extractor.N - 4
                            val count = extractor.K
                            // For example, contentSize 100, N 1 and three samples give 95 / 3 = 31
                            // each, and the integer remainder is dropped.
                            Arrays.fill(sampleSizes, 0, count, laceBytes / count)
                        }
                    }
                    val header = scratch.a
                    val highByte = header[0].toInt() shl 8
                    // The relative timecode is signed 16-bit because the high byte keeps its sign
                    // through toInt. For example, bytes 0xFF 0xFE give -2.
                    val relativeTimecode = (header[1].toInt() and 0xFF) or highByte
                    val clusterTimecode = extractor.B
                    // H is the cluster timecode B plus the relative timecode converted through j.
                    extractor.H = extractor.j(relativeTimecode.toLong()) + clusterTimecode
                    extractor.O =
                        if (track.d != 2 && (id != 163 || (scratch.a[2].toInt() and 0x80) != 128)) 0 else 1
                    extractor.G = 2
                    extractor.J = 0
                }
                // For id 163, each sample is written with k and committed through f at once, and
                // then G returns to 0.
                if (id == 163) {
                    while (true) {
                        val sampleIndex = extractor.J
                        if (sampleIndex >= extractor.K) {
                            break
                        }
                        val written = extractor.k(input, track, extractor.L[sampleIndex], false)
                        val blockTime = extractor.H
                        // Sample times step by track.e / 1000 per index. For example, e of 20000
                        // and H of 1000 give 1000, 1020 and 1040.
                        extractor.f(track, extractor.J * track.e / 1000 + blockTime, extractor.O, written, 0)
                        extractor.J++
                    }
                    extractor.G = 0
                    return
                }
                // For id 161, samples are written with the flag true and k's result replaces each
                // size in L. No f call happens here and G stays 2, which keeps id 165 acceptable
                // afterwards.
                while (true) {
                    val sampleIndex = extractor.J
                    if (sampleIndex >= extractor.K) {
                        return
                    }
                    val sizes = extractor.L
                    sizes[sampleIndex] = extractor.k(input, track, sizes[sampleIndex], true)
                    extractor.J++
                }
            }
            // Skips the rest of the element after the track-number varint and makes the next block
            // start from state 0.
            input.skipFully(contentSize - extractor.N)
            extractor.G = 0
        }
    }

    /**
     * Walks the descriptors in payload.d and returns formats for the services listed in a tag-134
     * descriptor. If no such descriptor appears, target, an l0_2 list, is returned unchanged.
     */
    fun parseCaptionServices(payload: v_2): List<*> {
        val reader = x_2(payload.d as ByteArray)
        var formats: List<*> = target as l0_2
        while (reader.a() > 0) {
            val descriptorTag = reader.u()
            val descriptorLength = reader.u()
            // nextDescriptor marks the end of the descriptor. reader.F jumps there after each one,
            // so unknown tags and unread trailing fields are skipped.
            val nextDescriptor = reader.b + descriptorLength
            if (descriptorTag == 134) {
                val captionFormats = ArrayList<Any?>()
                // A later tag-134 descriptor replaces the earlier list instead of adding to it.
                formats = captionFormats
                // Only the low five bits hold the service count, so at most 31 services are read.
                val serviceCount = reader.u() and 0x1F
                for (serviceIndex in 0 until serviceCount) {
                    // Reads three bytes as the language code using the v6.e.c charset.
                    val language = reader.s(3, v6.e.c)
                    val flags = reader.u()
                    // The top bit of flags picks the caption kind. When set, the result is CEA-708
                    // with its channel in the low six bits, so 0x85 gives channel 5; when clear,
                    // it is CEA-608 on channel 1.
                    val digitalFlag = if ((flags and 0x80) != 0) 1 else 0
                    val channel: Int
                    val mimeType: String
                    if (digitalFlag != 0) {
                        channel = flags and 0x3F
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val readerFlags = reader.u().toByte()
                    // G(1) skips one byte after the second flags byte, so each service entry spans
                    // six bytes.
                    reader.G(1)
                    // Only CEA-708 entries carry initialization data: a single one-byte array
                    // holding 1 when bit 0x40 of readerFlags is set, and 0 otherwise.
                    val initializationData = if (digitalFlag != 0) Collections.singletonList(
                            if ((readerFlags.toInt() and 0x40) != 0)
                                byteArrayOf(1) else byteArrayOf(0))
                    else null
                    val formatBuilder = n0_2()
                    formatBuilder.k = mimeType
                    formatBuilder.c = language
                    formatBuilder.C = channel
                    formatBuilder.m = initializationData
                    // Each entry becomes one o0_2 built from an n0_2 carrying the mime type,
                    // language, channel and initialization data.
                    captionFormats.add(o0_2(formatBuilder))
                }
            }
            reader.F(nextDescriptor)
        }
        return formats
    }

    /**
     * Does nothing unless the ResultFragment is attached to an activity. It then hands a
     * DispatchRunnable with the message to the UI thread and triggers a back press through the
     * dispatcher.
     */
    fun finishOnUiThread(message: String) {
        val fragment: Fragment = target as ResultFragment
        if (fragment.isAdded && fragment.activity != null) {
            // runOnUiThread runs at once on the UI thread. Called from another thread, it posts
            // the runnable, which then runs after the back press below.
            fragment.requireActivity().runOnUiThread(DispatchRunnable(16, this, message))
            // The back press runs inside the isAdded check, only while the fragment is attached.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    @Throws(s1_2::class)
    fun handleIntegerElement(id: Int, value: Long) {
        val extractor = target as c4.d_2
        // Id 20529 must have value 0 and id 20530 value 1; both checks sit in the outer else
        // branches.
        if (id != 20529) {
            if (id != 20530) {
                when (id) {
                    131 -> {
                        extractor.e(id)
                        extractor.u.d = value.toInt()
                    }
                    136 -> {
                        extractor.e(id)
                        extractor.u.V = value == 1L
                    }
                    // Time values pass through j before being stored, as they do for ids 179 and
                    // 231.
                    155 -> extractor.I = extractor.j(value)
                    159 -> {
                        extractor.e(id)
                        extractor.u.O = value.toInt()
                    }
                    176 -> {
                        extractor.e(id)
                        extractor.u.m = value.toInt()
                    }
                    179 -> {
                        extractor.a(id)
                        // Id 179 adds a converted time to C. Id 241 adds its raw value to D only
                        // while E is false, so each 187 element records at most one such value.
                        extractor.C.f(extractor.j(value))
                    }
                    186 -> {
                        extractor.e(id)
                        extractor.u.n = value.toInt()
                    }
                    215 -> {
                        extractor.e(id)
                        extractor.u.c = value.toInt()
                    }
                    231 -> extractor.B = extractor.j(value)
                    238 -> extractor.P = value.toInt()
                    241 -> if (!extractor.E) {
                        extractor.a(id)
                        extractor.D.f(value)
                        extractor.E = true
                    }
                    251 -> extractor.Q = true
                    16871 -> {
                        extractor.e(id)
                        extractor.u.g = value.toInt()
                    }
                    16980 -> {
                        if (value != 3L) {
                            throw s1_2.a("ContentCompAlgo $value not supported", null)
                        }
                    }
                    17029 -> {
                        if (value < 1L || value > 2L) {
                            throw s1_2.a("DocTypeReadVersion $value not supported", null)
                        }
                    }
                    17143 -> {
                        if (value != 1L) {
                            throw s1_2.a("EBMLReadVersion $value not supported", null)
                        }
                    }
                    18401 -> {
                        if (value != 5L) {
                            throw s1_2.a("ContentEncAlgo $value not supported", null)
                        }
                    }
                    18408 -> {
                        if (value != 1L) {
                            throw s1_2.a("AESSettingsCipherMode $value not supported", null)
                        }
                    }
                    // Stores an absolute position by adding the segment start q that
                    // handleElementStart recorded.
                    21420 -> extractor.x = value + extractor.q
                    21432 -> {
                        // Maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other value leaves u.w
                        // unchanged.
                        val mode = value.toInt()
                        extractor.e(id)
                        when (mode) {
                            0 -> extractor.u.w = 0
                            1 -> extractor.u.w = 2
                            3 -> extractor.u.w = 1
                            15 -> extractor.u.w = 3
                        }
                    }
                    21680 -> {
                        extractor.e(id)
                        extractor.u.o = value.toInt()
                    }
                    21682 -> {
                        extractor.e(id)
                        extractor.u.q = value.toInt()
                    }
                    21690 -> {
                        extractor.e(id)
                        extractor.u.p = value.toInt()
                    }
                    21930 -> {
                        extractor.e(id)
                        extractor.u.U = value == 1L
                    }
                    21998 -> {
                        extractor.e(id)
                        extractor.u.f = value.toInt()
                    }
                    22186 -> {
                        extractor.e(id)
                        extractor.u.R = value
                    }
                    22203 -> {
                        extractor.e(id)
                        extractor.u.S = value
                    }
                    25188 -> {
                        extractor.e(id)
                        extractor.u.P = value.toInt()
                    }
                    30114 -> extractor.R = value
                    30321 -> {
                        extractor.e(id)
                        // Only values 0 to 3 are copied into u.r; any other value leaves it
                        // unchanged.
                        when (value.toInt()) {
                            0 -> extractor.u.r = 0
                            1 -> extractor.u.r = 1
                            2 -> extractor.u.r = 2
                            3 -> extractor.u.r = 3
                        }
                    }
                    2352003 -> {
                        extractor.e(id)
                        extractor.u.e = value.toInt()
                    }
                    2807729 -> extractor.r = value
                    else -> when (id) {
                        // Further track fields sit in this nested when; ids matched by neither
                        // when are ignored.
                        21945 -> {
                            extractor.e(id)
                            when (value.toInt()) {
                                // Values 1 and 2 are stored swapped in u.A; other values are
                                // ignored.
                                1 -> extractor.u.A = 2
                                2 -> extractor.u.A = 1
                            }
                        }
                        21946 -> {
                            extractor.e(id)
                            // When l5.b_2.c returns -1, u.z keeps its current value.
                            val colorTransfer = l5.b_2.c(value.toInt())
                            if (colorTransfer != -1) {
                                extractor.u.z = colorTransfer
                            }
                        }
                        21947 -> {
                            extractor.e(id)
                            // x is set to true even when b returns -1 and y is left as it was.
                            extractor.u.x = true
                            val colorSpace = l5.b_2.b(value.toInt())
                            if (colorSpace != -1) {
                                extractor.u.y = colorSpace
                            }
                        }
                        21948 -> {
                            extractor.e(id)
                            extractor.u.B = value.toInt()
                        }
                        21949 -> {
                            extractor.e(id)
                            extractor.u.C = value.toInt()
                        }
                        else -> {
                        }
                    }
                }
            } else if (value != 1L) {
                throw s1_2.a("ContentEncodingScope $value not supported", null)
            }
        } else if (value != 0L) {
            throw s1_2.a("ContentEncodingOrder $value not supported", null)
        }
    }

    @Throws(s1_2::class)
    fun handleElementStart(id: Int, contentPosition: Long, contentSize: Long) {
        val extractor = target as c4.d_2
        // k5.b_2.k receives b0 before any id is handled.
        k5.b_2.k(extractor.b0)
        when (id) {
            160 -> {
                // Resets Q and R for each new 160 element; ids 251 and 30114 in
                // handleIntegerElement set them again.
                extractor.Q = false
                extractor.R = 0L
            }
            174 -> {
                // A fresh c4.c_2 replaces u. Many fields start at -1 or -1.0 and W starts as "eng"
                // until later elements set them; fields not listed keep their constructor values.
                val track = c4.c_2()
                track.m = -1
                track.n = -1
                track.o = -1
                track.p = -1
                track.q = 0
                track.r = -1
                track.s = 0.0F
                track.t = 0.0F
                track.u = 0.0F
                track.v = null
                track.w = -1
                track.x = false
                track.y = -1
                track.z = -1
                track.A = -1
                track.B = 1000
                track.C = 200
                track.D = -1.0F
                track.E = -1.0F
                track.F = -1.0F
                track.G = -1.0F
                track.H = -1.0F
                track.I = -1.0F
                track.J = -1.0F
                track.K = -1.0F
                track.L = -1.0F
                track.M = -1.0F
                track.O = 1
                track.P = -1
                track.Q = 8000
                track.R = 0L
                track.S = 0L
                track.V = true
                track.W = "eng"
                extractor.u = track
            }
            // Clears E so that the next 241 value is recorded.
            187 -> extractor.E = false
            19899 -> {
                // Resets w and x to -1 so values from an earlier 19899 element do not carry over.
                extractor.w = -1
                extractor.x = -1L
            }
            20533 -> {
                extractor.e(id)
                extractor.u.h = true
            }
            21968 -> {
                extractor.e(id)
                extractor.u.x = true
            }
            408125543 -> {
                val segmentPosition = extractor.q
                // A q of -1 means no segment has been seen yet. A repeat is allowed only at the
                // same content position: for example, q 40 with contentPosition 40 passes, while
                // 80 throws.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw s1_2.a("Multiple Segment elements not supported", null)
                }
                extractor.q = contentPosition
                extractor.p = contentSize
            }
            475249515 -> {
                // Fresh a8.b_2 instances replace C and D, discarding values gathered under an
                // earlier 475249515 element.
                extractor.C = a8.b_2(10, false)
                extractor.D = a8.b_2(10, false)
            }
            524531317 -> {
                // Acts only while v is false. If d is set and z is not -1, y is flagged and
                // nothing is output; otherwise b0.h receives a w3.o_2 built from t and v becomes
                // true.
                if (!extractor.v) {
                    if (extractor.d && extractor.z != -1L) {
                        extractor.y = true
                    } else {
                        extractor.b0.h(w3.o_2(extractor.t))
                        extractor.v = true
                    }
                }
            }
        }
    }
}
