/*
 * Holds one target object and an integer kind, and implements many unrelated interfaces at once,
 * so that a single instance can act as a flow, a composite media loader, a sticker layer-move
 * callback, a window-insets listener, a view binding, an ad reward item or callback, or an HTTP
 * callback. Each method casts target to the type it needs, so calling a method that does not match
 * the wrapped object fails with a ClassCastException. Methods such as collect, applyScale,
 * putTrackerEntry and onUserEarnedReward branch on kind to choose the cast. The secondary
 * constructors fix kind for the argument they receive.
 */
package app.delegate

import app.media2.EventDispatcher
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.example.appboilerplate.ai_module.AIStickerActivity
import com.example.appboilerplate.ai_module.AITextStckerActivity
import com.example.appboilerplate.application.MyApplication
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.mbridge.msdk.out.RewardInfo
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.wallpaper.R
import com.xiaopo.flying.sticker.StickerView
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Field
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.codec.w0_2

/**
 * The unchecked casts of target to generic types such as Array<u4.v0>, ConcurrentHashMap<Any, Any>
 * and w0_2<Any?> are the reason this warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class MultiplexWrapper(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : th.e<Any?>, th.y0_2<Any?>, o1.a_2, u4.v0, OnApplyWindowInsetsListener, ViewBinding, OnUserEarnedRewardListener, Callback<Any?>, v5.a_2, RewardItem, BiddingTokenCallback, r7.d_2 {

    /**
     * Kind 5 wraps the package fragment provider that findClassDescriptor later reads back through
     * target.
     */
    constructor(packageFragmentProvider: zf.d_2) : this(
        packageFragmentProvider,
        5
    )

    /**
     * Only buttonContinue is kept as target. The retry and ignore views are accepted but not
     * stored, and getRoot returns the LinearLayout as the binding root.
     */
    constructor(buttonContinue: LinearLayout, buttonRetry: ImageView, buttonIgnore: TextView) : this(
        buttonContinue,
        13
    )

    /**
     * Kind 20 starts with a new k5.x_2(10) and kind 28 with a new y7.f(0). Any other kind starts
     * with a null target, which must be set before calling a method that casts it.
     */
    constructor(kind: Int) : this(
        when (kind) {
            20 -> k5.x_2(10)
            28 -> y7.f(0)
            else -> null
        },
        kind
    )

    /**
     * Makes the field reflectively accessible once at construction, so later access through target
     * skips Java language access checks.
     */
    constructor(field: Field) : this(field, 23) {
        field.isAccessible = true
    }

    /**
     * The cast to re.h_2 happens at construction, so a function of the wrong type fails here
     * rather than inside collect, where kind 8 invokes it.
     */
    constructor(function: Function2<*, *, *>) : this(function as re.h_2, 8)

    override suspend fun collect(collector: th.f<Any?>) {

        // Kind 6 collects the flow held inside another wrapper, kind 7 collects target directly,
        // kind 8 runs target as a suspend block, and every other kind runs target as th.o_2 inside
        // a scope coroutine.
        when (kind) {
            6 -> {
                // A mutable int box handed to the th.e0_2 collector wrapper, which can update it
                // while collection runs.
                val count = Ref.IntRef()
                try {
                    ((target as MultiplexWrapper).target as w0_2<Any?>).collect(th.e0_2(count, collector))
                } catch (abort: uh.a_2) {
                    // only the abort raised for this collector ends the collection quietly
                    if (abort.b !== collector) {
                        // An abort that belongs to any other collector is rethrown, so it reaches
                        // the collection it was raised for.
                        throw abort
                    }
                }
            }

            7 -> (target as w0_2<Any?>).collect(collector)
            8 -> {

                // The wrapper is bound to the coroutineContext of the caller at the moment
                // collection starts.
                val safeCollector = uh.r_2(collector, coroutineContext)

                try {
                    (target as suspend (uh.r_2) -> Unit).invoke(safeCollector)
                } finally {
                    // Released in finally, so the intercepted continuation is freed whether the
                    // block completes, throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }

            else -> {
                // runs the upstream in a scope coroutine, suspending only when it has to
                suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val scopeCoroutine = uh.m_2(uCont, uCont.context)
                    l7.b_2.H(scopeCoroutine, scopeCoroutine, uh.n_2(target as th.o_2<*>, collector, null))
                }
            }
        }

    }

    /**
     * Moves one sticker layer between two positions given as minScale and maxScale, and data is
     * ignored. Kind 9 targets AIStickerActivity and every other kind targets AITextStckerActivity.
     */
    override fun applyScale(minScale: Int, maxScale: Int, data: Any?) {

        when (kind) {
            9 -> {
                val activity = target as AIStickerActivity
                // The layer rows are swapped before the sticker view so both keep the same ordering.
                // A null stickerController throws here.
                activity.stickerController!!.moveLayer(minScale, maxScale, activity.layersAdapter!!)
                (activity.binding.overlayContainer as StickerView).o(minScale, maxScale)
            }

            else -> {
                // Same order as the kind 9 branch: the adapter rows move first, then the sticker
                // view. A null stickerHelper or layersAdapter throws NullPointerException.
                val activity = target as AITextStckerActivity
                activity.stickerHelper!!.moveLayer(minScale, maxScale, activity.layersAdapter!!)
                activity.binding.stickerView.o(minScale, maxScale)
            }

        }
    }

    /**
     * Does nothing and never throws, so every item passes through this interface.
     */
    override fun validateItem(data: Any?) {
    }

    /**
     * Assembles a new w6.h1_2 from the header list reported by the target, with a fresh w6.g1
     * attached.
     */
    fun build(): w6.h1_2 = run {
        val checkedHeaders = (target as w6.t_2).d()
        val layoutBuilder = w6.g1()
        val resource = w6.h1_2()
        l7.b_2.f(checkedHeaders.isEmpty())
        resource.e = checkedHeaders
        resource.g = layoutBuilder
        resource

    }

    /**
     * Forwards the position to every element of the target array, in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {

        for (renderer in (target as Array<u4.v0>)) {
            renderer.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Repeats passes until one makes no progress, and reports whether any pass did. Example: next
     * load positions 500, 800 and Long.MIN_VALUE with positionUs 900 give a minimum of 500. The
     * first element is asked because it matches that minimum, the second because 800 <= 900, and
     * the third is skipped.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgressThisIteration: Boolean
        var madeProgress = false
        do {
            madeProgressThisIteration = false
            val loadingPeriodIndex = getNextLoadPositionUs()
            // Long.MIN_VALUE means no element has a pending load, so the loop stops and a
            // first-pass exit returns false.
            if (loadingPeriodIndex == Long.MIN_VALUE) {
                break
            }

            for (renderer in (target as Array<u4.v0>)) {

                val rendererLoadingPeriodIndex = renderer.nextLoadPositionUs

                val isCurrentLoadingRenderer =
                    rendererLoadingPeriodIndex == loadingPeriodIndex

                if (isCurrentLoadingRenderer
                    || (rendererLoadingPeriodIndex != Long.MIN_VALUE
                            && rendererLoadingPeriodIndex <= positionUs)
                ) {

                    // The infix or does not short-circuit, so continueLoading is still called on
                    // each matching element after an earlier one reported progress.
                    madeProgressThisIteration =
                        madeProgressThisIteration or renderer.continueLoading(positionUs)

                }
            }

            // madeProgress accumulates over all passes, while the loop condition looks only at the
            // latest pass.
            madeProgress = madeProgress or madeProgressThisIteration

        } while (madeProgressThisIteration)
        return madeProgress
    }

    /**
     * Returns the smallest buffered position among elements that do not report Long.MIN_VALUE.
     * Example: 3000, MIN_VALUE and 1200 give 1200. If every element reports MIN_VALUE, or the
     * array is empty, the MAX_VALUE seed survives and MIN_VALUE is returned.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        for (renderer in (target as Array<u4.v0>)) {
            val rendererPositionUs = renderer.bufferedPositionUs
            if (rendererPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, rendererPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same reduction as getBufferedPositionUs, applied to next load positions. continueLoading
     * uses this result to pick which elements to advance.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (renderer in (target as Array<u4.v0>)) {
            val rendererNextLoadPositionUs = renderer.nextLoadPositionUs
            if (rendererNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, rendererNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * Parses the reward amount string: "10" gives 10, while a non-numeric value, a null or a
     * failed cast is logged as a warning and gives 0.
     */
    override fun getAmount(): Int {
        var amount = 0
        try {
            amount = Integer.parseInt((target as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
        }

        return amount
    }

    /**
     * The root is the LinearLayout passed as buttonContinue to the three-view constructor.
     */
    override fun getRoot(): View = (target as LinearLayout)

    /**
     * Unlike getAmount, a failed cast or lookup here is not caught.
     */
    override fun getType(): String = (target as RewardInfo).rewardName

    /**
     * Returns true as soon as one element is loading, and an empty array gives false.
     */
    override fun isLoading(): Boolean {

        for (renderer in (target as Array<u4.v0>)) {
            if (renderer.isLoading) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the target's c in the ConcurrentHashMap held by its e, keyed by the a of its d. Kinds
     * 3 and 4 cast the value to ud.f, while kind 24 and every other kind cast it to yd.c_2. A
     * repeated key replaces the earlier value, and a null key or value throws, because
     * ConcurrentHashMap rejects nulls.
     */
    fun putTrackerEntry() {

        when (kind) {
            3 -> with(target as c0.e0_2) {
                ((this.e as sd.a_2).b as ConcurrentHashMap<Any, Any>).put(
                    (this.d as qd.b_2).a,
                    this.c as ud.f
                )
            }

            4 -> with(target as c0.e0_2) {
                ((this.e as sd.a_2).b as ConcurrentHashMap<Any, Any>).put(
                    (this.d as qd.b_2).a,
                    this.c as ud.f
                )
            }

            24 -> with(target as c0.e0_2) {
                ((this.e as sd.a_2).b as ConcurrentHashMap<Any, Any>).put(
                    (this.d as qd.b_2).a,
                    this.c as yd.c_2
                )
            }

            else -> with(target as c0.e0_2) {
                ((this.e as sd.a_2).b as ConcurrentHashMap<Any, Any>).put(
                    (this.d as qd.b_2).a,
                    this.c as yd.c_2
                )
            }
        }
    }


    /**
     * Accepts only format code 15, then hands the message to the y7.f target under format code 8.
     * Example: "03600029145" is passed on as "003600029145".
     */
    override fun j(encodedMessage: String?, length: Int, hints: EnumMap<*, *>?): u7.b_2 {
        require(length == 15) { "Can only encode UPC-A, but got " + f1.a_2.q(length) }
        // UPC-A is handed to the wrapped writer with a leading zero
        val encodedMessageWithLeadingZero = "0$encodedMessage"
        return (target as y7.f).j(encodedMessageWithLeadingZero, 8, hints)
    }

    /**
     * Logs the error, then posts it through the dispatcher's handler. When the handler is null,
     * nothing is posted and only the log entry remains.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        k5.b_2.q("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (target as k0_2).G0
        val handler: Handler? = eventDispatcher.a
        if (handler != null) {
            handler.post(p_2(eventDispatcher, audioSinkError, 6))
        }
    }

    fun zoomAt(
        zoom: Float,
        pivotX: Float,
        pivotY: Float
    ) {
        with(target as s2.o_2) {

            // The zoom is applied when this.e() is below this.f or when zoom is below 1. Example:
            // with f = 3 and e() = 3, zoom 1.2 is skipped and zoom 0.8 applies.
            if (this.e() < this.f || zoom < 1f) {
                this.n.postScale(zoom, zoom, pivotX, pivotY)
                this.a()
            }
        }
    }

    /**
     * Scans consecutive ID3 tags at the start of input, decodes only the first into Metadata, and
     * returns null when none is found.
     */
    @Throws(IOException::class)
    fun readId3Metadata(
        input: w3.h_2,
        parseLegacyId3Tags: o4.a_2?
    ): Metadata? {
        (target as k5.x_2).apply {
            var metadata: Metadata? = null
            var peekedId3Bytes = 0

            while (true) {
                try {
                    // Running out of input while peeking the 10-byte header ends the scan as if no
                    // further tag followed.
                    input.peekFully(this.a, 0, 10, false)
                } catch (eof: EOFException) {
                    break
                }

                this.F(0)

                // 4801587 is "ID3" read as a 24-bit integer
                if (this.w() != 4801587) {
                    break
                }

                this.G(3)
                val framesLength = this.t()
                // A tag's length is its frames plus the 10 header bytes, so frames of 2038 bytes
                // give a 2048-byte tag.
                val tagLength = framesLength + 10
                if (metadata == null) {
                    val id3Data = ByteArray(tagLength)
                    // The 10 header bytes already peeked are copied to the front, so the decoder
                    // receives the complete tag.
                    System.arraycopy(this.a, 0, id3Data, 0, 10)
                    input.peekFully(id3Data, 10, framesLength, false)
                    metadata =
                        o4.c_2(parseLegacyId3Tags).K0(
                            id3Data,
                            tagLength
                        )
                } else {

                    // Later tags are not decoded, and the metadata from the first tag is kept.
                    input.c(framesLength, false)
                }
                // Counts every tag, decoded or not, so the final call covers all of them.
                peekedId3Bytes += tagLength
            }
            input.g = 0
            // The total of all tags is passed here. Example: tags of 2048 and 512 bytes give 2560.
            input.c(peekedId3Bytes, false)
            return metadata
        }
    }

    /**
     * Splits the requested permissions into special ones (members of vc.b_2.a) and normal ones,
     * and moves two permissions back to normal on the API levels where they are requested like
     * ordinary runtime permissions. It returns a wc.g seeded with the activity, both sets and
     * empty collections. Duplicates collapse and request order is kept, because both sets are
     * LinkedHashSets.
     */
    fun buildPermissionRequest(permissions: List<String>): wc.g {
        val normalPermissionsSet = LinkedHashSet<String>()
        val specPermissionSet = LinkedHashSet<String>()


        val androidOsVersion = Build.VERSION.SDK_INT
        val sdkTargetVersion =
            (target as FragmentActivity).applicationInfo.targetSdkVersion
        for (currentPermission in permissions) {
            if (vc.b_2.a.contains(currentPermission)) {
                specPermissionSet.add(currentPermission)
            } else {
                normalPermissionsSet.add(currentPermission)
            }
        }

        // Background location counts as normal on API 29, and on API 30 only when the app targets
        // below 30. Example: a device on 30 with target 29 moves it, while target 30 keeps it
        // special.
        if (specPermissionSet.contains(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            && (androidOsVersion == Build.VERSION_CODES.Q
                    || androidOsVersion == Build.VERSION_CODES.R && sdkTargetVersion < Build.VERSION_CODES.R)
        ) {
            specPermissionSet.remove(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPermissionsSet.add(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        // Notifications count as normal only when both the device and the app's target are at API
        // 33 or higher.
        if (specPermissionSet.contains(android.Manifest.permission.POST_NOTIFICATIONS) && androidOsVersion >= Build.VERSION_CODES.TIRAMISU && sdkTargetVersion >= Build.VERSION_CODES.TIRAMISU) {
            specPermissionSet.remove(android.Manifest.permission.POST_NOTIFICATIONS)
            normalPermissionsSet.add(android.Manifest.permission.POST_NOTIFICATIONS)
        }
        val permissionBuilder = wc.g()
        permissionBuilder.b = -1
        permissionBuilder.h = LinkedHashSet()
        permissionBuilder.i = LinkedHashSet()
        permissionBuilder.j = LinkedHashSet()
        permissionBuilder.k = LinkedHashSet()
        permissionBuilder.l = LinkedHashSet()
        permissionBuilder.m = LinkedHashSet()
        permissionBuilder.n = LinkedHashSet()
        permissionBuilder.a = (target as FragmentActivity)
        permissionBuilder.d = normalPermissionsSet
        permissionBuilder.e = specPermissionSet
        return permissionBuilder
    }

    /**
     * A nested class is resolved through its declaring class's descriptor, recursively, and a
     * top-level class through the package fragment found by the provider in target. A missing
     * parent descriptor, a missing package fragment or a result that is not nf.f gives null.
     */
    fun findClassDescriptor(javaClass: tf.s_2): nf.f? =
        with(javaClass) {
            val fqName = e()
            val outerClass = a.declaringClass
            val parentClass = outerClass?.let { tf.s_2(it) }

            if (parentClass != null) {
                findClassDescriptor(parentClass)?.F()
                    ?.d(g(), vf.b_2.FROM_JAVA_LOADER) as? nf.f
            } else {
                (le.x_2.E((target as zf.d_2).a(fqName.e())) as ag.u_2?)
                    ?.let { packageFragment -> packageFragment.k.d.v(g(), javaClass) }
            }
        }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Replaces the previously registered listener with one built from the latest insets, so
        // the list holds at most one listener from this target at a time. The insets are returned
        // unchanged.
        with(target as u5.i_2) {
            if (this.i != null) {
                this.b.T.remove(this.i)
            }
            if (insets != null) {
                val insetsListener = u5.h_2(this.e, insets)
                this.i = insetsListener
                val listeners = this.b.T
                if (!listeners.contains(insetsListener)) {
                    listeners.add(insetsListener)
                }
            }
            return insets
        }
    }

    /**
     * A null token throws NullPointerException at the !! instead of reaching onSuccess.
     */
    override fun onBiddingTokenCollected(token: String?) {
        (target as SignalCallbacks).onSuccess(token!!)
    }


    /**
     * Logs the failure's message and its localized message, then finishes the dispatcher with the
     * localized failure text.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("OPEN_AI", AppsKitSDKLogType.ERROR, "Network Error: " + t.message)
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("OPEN_AI", AppsKitSDKLogType.ERROR, "StackTrace: " + t.localizedMessage)
        t.printStackTrace()
        // The text comes from application resources, so MyApplication.instance must be initialized
        // before any callback arrives.
        val error = MyApplication.instance.getString(R.string.failed_to_generate_image_please_try_again)
        (target as EventDispatcher).finishOnUiThread(error) // Finish with error
    }

    /**
     * A successful response with a body shows the first image URL on the fragment's UI thread. Any
     * other response logs the error body, or "Unknown error", and finishes with the failure text.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {

        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("OPEN_AI", AppsKitSDKLogType.INFO, "ImageGenerationResponse: " + response.body())
        if (response.isSuccessful && response.body() != null) {
            // The Gson body of Call<Any> is a map: {"created": …, "data": [{"url": …}]}.
            val url = (((response.body() as Map<*, *>)["data"] as List<*>)[0] as Map<*, *>)["url"] as String
            // The fragment is reached through the dispatcher's own target. If the fragment is
            // detached, its activity is null and the image is not shown.
            val fragment = (target as EventDispatcher).target as app.ai.wallpaper.ResultFragment
            fragment.activity?.runOnUiThread { fragment.showImage(url) }
        } else {
            AnalyticsLogger.getInstance()
            // string() reads the error body to its end, so it is read once here and not again
            // afterwards.
            val errorMessage =
                if (response.errorBody() != null) response.errorBody()!!
                    .string() else "Unknown error"
            AnalyticsLogger.logWithTag("OPEN_AI", AppsKitSDKLogType.ERROR, "API Error: $errorMessage")
            val error = MyApplication.instance.getString(R.string.failed_to_generate_image_please_try_again)
            (target as EventDispatcher).finishOnUiThread(error) // Finish with error
        }
    }

    /**
     * The reward argument is ignored. Kind 14 notifies the callback of ud.k_2, and every other
     * kind notifies that of yd.e.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        when (kind) {
            14 -> (target as ud.k_2).c.onUserEarnedReward()
            else -> (target as yd.e).c.onUserEarnedReward()
        }
    }
}
