/*
 * Stateless static helpers that each forward to one platform or library call. A group of them
 * append to a caller's StringBuilder, which they change in place, and then return or log its whole
 * contents. Others build Firebase field descriptors, add byte counts, log, read a binder from a
 * Parcel, or resume a continuation. No state is kept between calls, so they can be called in any
 * order.
 */
package com.adjust.sdk

import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.widget.RelativeLayout

import com.applovin.impl.l4_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.bumptech.glide.m_2
import com.bytedance.sdk.component.adexpress.dynamic.ZZv.omh
import com.bytedance.sdk.openadsdk.oX.Og.pA
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdo
import com.google.android.gms.internal.ads.zzgww
import com.google.android.gms.internal.mlkit_common.zzbj
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzka
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzby
import com.google.android.gms.internal.play_billing.zzbi
import com.google.firebase.encoders.FieldDescriptor

import com.bumptech.glide.request.RequestOptions as LoadOption

import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

import coroutine.Resumable
import com.bumptech.glide.j_2 as LoadRequest
import result.ResumeResult

object SdkUtils {

    @JvmStatic
    fun currentTimeMillis2(): Long {
        // Date().getTime() reads the same epoch-millisecond wall clock as
        // System.currentTimeMillis(), so the value can jump when the device clock is changed.
        return Date().getTime()
    }

    @JvmStatic
    fun createLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        // The one-argument addRule sets a verb that takes no anchor view, so rules that need a
        // sibling id cannot be given here.
        layoutParams.addRule(rule)
        return layoutParams
    }

    @JvmStatic
    fun addPlatformProperty(protoId: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // The number set on the property is attached to the descriptor by withProperty before
        // build, so the built descriptor carries it.
        val property = zzbj()
        property.zza(protoId)
        return builder.withProperty(property.zzb()).build()
    }

    @JvmStatic
    fun appendExceptionMessage(e: Exception, sb: StringBuilder): String {
        // A null message is appended as the text "null", and anything already in the builder stays
        // in front of it.
        sb.append(e.message)
        return sb.toString()
    }

    /** [expression] only names the formatted value for the null check. */
    @JvmStatic
    fun formatArguments(format: String, expression: String?, count: Int, objArr: Array<Any?>): String {
        // copyOf trims or pads the arguments to count; with three arguments and count 2 only the
        // first two reach the format, and a third specifier then throws
        // MissingFormatArgumentException.
        return String.format(format, *Arrays.copyOf(objArr, count))
    }

    @JvmStatic
    fun concatWithLong(prefix: String, suffix: String, value: Long): String {
        // The value goes between the two strings, so ("a=", "ms", 5) gives "a=5ms".
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun createTimedValue(key: String, timeout: Long, unit: TimeUnit): l4_2<Long>? {
        // The timeout is turned into milliseconds first, so (2, SECONDS) passes 2000.
        return l4_2.a(key, unit.toMillis(timeout))
    }

    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendInternedString(sb: StringBuilder, s: String): String {
        sb.append(s.intern())
        return sb.toString()
    }

    @JvmStatic
    fun appendThrowableMessage(throwable: Throwable, sb: StringBuilder): String {
        sb.append(throwable.message)
        return sb.toString()
    }

    @JvmStatic
    fun getJsonArray(json: JSONObject, key: String): JSONArray {
        // A new empty array is made on each call and passed as the default, so no two callers
        // share one default instance.
        return JsonUtils.getJSONArray(json, key, JSONArray())
    }

    @JvmStatic
    fun buildRequest(index: Int, manager: m_2, options: LoadOption): LoadRequest<*>? {
        return manager.l(index).e(options)
    }

    @JvmStatic
    fun logWithCode(
        code: Int,
        prefix: String,
        domain: String,
    ) {
        // The code comes after the prefix with no separator, so ("err ", 404) logs "err 404".
        zzdo.zzf(
            domain,
            StringBuilder(prefix).append(code).toString(),
        )
    }

    @JvmStatic
    fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        // The binder is read before recycle, and the parcel must not be used after this call
        // because recycle hands it back to the pool.
        parcel.recycle()
        return wrapper
    }
    @JvmStatic
    fun computeVarintSizeWithTwoFields(n: Int, n2: Int, n3: Int): Int {
        // The sizes are plain Int sums, so a large enough total wraps without an error.
        return zzka.zzw(n) + n2 + n3
    }
    @JvmStatic
    fun computeFieldSizeWithTwoFields(n: Int, n2: Int, n3: Int): Int {
        return zzgww.zzD(n) + n2 + n3
    }
    @JvmStatic
    fun computeTagSizeWithTwoFields(n: Int, n2: Int, n3: Int): Int {
        return zzbi.zzx(n) + n2 + n3
    }
    @JvmStatic
    fun computeTagSizeWithThreeFields(n: Int, n2: Int, n3: Int, n4: Int): Int {
        return zzbi.zzx(n) + n2 + n3 + n4
    }

    @JvmStatic
    fun isSameSdkValue(template: omh, value: String): Boolean {
        // TextUtils.equals counts two nulls as equal and a null against a non-null as unequal.
        return TextUtils.equals(template.SGo().Og(), value)
    }

    @JvmStatic
    fun addSegmentationProperty(n: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val property = zzby()
        property.zza(n)
        return builder.withProperty(property.zzb()).build()
    }

    @JvmStatic
    fun addVisionCommonProperty(n: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val property = zzae()
        property.zza(n)
        return builder.withProperty(property.zzb()).build()
    }

    @JvmStatic
    fun putCurrentTime(bundle: Bundle, str: String) {
        // Any earlier long under the same key is replaced by the new timestamp.
        bundle.putLong(str, zzv.zzC().currentTimeMillis())
    }

    @JvmStatic
    fun appendAdFormatLabel(maxAdFormat: MaxAdFormat, builder: StringBuilder, suffix: String) {
        builder.append(maxAdFormat.getLabel())
        builder.append(suffix)
    }

    @JvmStatic
    fun logConcatenated(prefix: String, message: String, manager: n_2, tag: String) {
        manager.a(
            tag,
            StringBuilder(prefix).append(message).toString(),
        )
    }

    @JvmStatic
    fun createStringHolder(str: String): pA = pA().also { it.Og(str) }

    @JvmStatic
    fun logConcatenatedMessage(msg: String?, prefix: String, domain: String) {
        // A null msg is logged as the prefix followed by "null".
        zzdo.zzf(domain, StringBuilder(prefix).append(msg).toString())
    }

    @JvmStatic
    fun appendAndLog(
        sb: StringBuilder,
        s: String,
        adapter: ByteDanceMediationAdapter,
    ) {
        sb.append(s)
        // Everything in the builder is logged, including text that was there before this call.
        adapter.log(sb.toString())
    }

    @JvmStatic
    fun logListenerEvent(builder: StringBuilder, maxAdListener: MaxAdListener, manager: n_2, tag: String) {
        // The listener's toString() is what gets appended and logged.
        builder.append(maxAdListener)
        manager.a(tag, builder.toString())
    }

    @JvmStatic
    fun resumeWithValue(continuation: Resumable<Any?>, result: Any?) {
        // The result is wrapped in a ResumeResult, so the continuation resumes with that value.
        continuation.resumeWith(ResumeResult(result))
    }
}
