/*
 * Holds three untyped slots (primary, secondary, extra) whose meaning is fixed by kind, which each
 * constructor sets. Each method casts the slots to what its own kind stores, so a method called on
 * a holder built for a different kind fails on those casts. Drawable transforms read primary,
 * secondary and extra as transformers; collect combines the flow in primary with secondary through
 * the function in extra. The extraction path keeps its input in extra and caches the chosen
 * extractor in secondary, so later calls reuse it. The companion builds a DRM session manager from
 * a parameter object and does not depend on any instance.
 */
package types.support

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.adcolony.sdk.x2
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holder whose fields are read according to [kind]; each constructor sets the kind it serves.
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeHolder : th.e<Any?>, u0.a_2 {

    /**
     * Constructors fix kind as 0, 1, 2, 4, 5, 7 or 9, or take it from the caller.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * The String constructor delegates here with kind 9.
     */
    constructor(primary: Any?, secondary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * Kind 4: extra starts as an empty concurrent map, so it can be filled from several threads.
     */
    constructor(resolver: eg.e, kotlinClassFinder: sf.b_2) {
        this.kind = 4
        this.primary = resolver
        this.secondary = kotlinClassFinder
        this.extra = ConcurrentHashMap<Any, Any>()
    }

    /**
     * For every kind except 10, primary gets a fresh plain object; for kind 10 all three slots
     * stay null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 10) {
            this.primary = Any()
        }
    }

    constructor(factory: w3.i_2?) {
        this.kind = 7
        this.primary = factory
    }

    /**
     * Kind 5, the layout collect expects: first flow, second flow, combining function.
     */
    constructor(first: th.e<*>?, second: th.i1?, function: Function3<*, *, *, *>?) {
        this.kind = 5
        this.primary = first
        this.secondary = second
        this.extra = function
    }

    /**
     * Kind 1: the given processors are followed by a scaler and a target processor whose fields
     * start at 1.0f gains, r3.m_2.e formats, the shared empty buffer and b = -1.
     */
    constructor(processors: Array<r3.o_2>) {
        this.kind = 1
        val scaler = r3.n0_2()
        val target = r3.p0_2()
        target.c = 1.0f
        target.d = 1.0f
        val notSet = r3.m_2.e
        target.e = notSet
        target.f = notSet
        target.g = notSet
        target.h = notSet
        val empty: ByteBuffer = r3.o_2.a
        target.k = empty
        target.l = empty.asShortBuffer()
        target.m = empty
        target.b = -1
        // Two slots are added, e.g. 3 processors give a 5-slot array with the scaler at index 3
        // and the target at index 4.
        val result = arrayOfNulls<r3.o_2>(processors.size + 2)
        this.primary = result
        System.arraycopy(processors, 0, result, 0, processors.size)
        this.secondary = scaler
        this.extra = target
        result[processors.size] = scaler
        result[processors.size + 1] = target
    }

    /**
     * Kind 0; the fourth argument is accepted but never stored.
     */
    constructor(
        allDependencies: List<*>,
        modulesWhoseInternalsAreVisible: le.c0_2,
        directExpectedByDependencies: le.a0_2,
        @Suppress("UNUSED_PARAMETER") allExpectedByDependencies: le.c0_2
    ) {
        this.kind = 0
        this.primary = allDependencies
        this.secondary = modulesWhoseInternalsAreVisible
        this.extra = directExpectedByDependencies
    }

    /**
     * Kind 9: secondary is a fresh th.t0_2 node that toString walks from.
     */
    constructor(source: String?) : this(
        source,
        th.t0_2(4, false),
        null,
        9
    ) {
        // extra and secondary refer to the same node.
        this.extra = this.secondary
    }

    /**
     * Kind 2: Looper.myLooper()!! throws if the calling thread has no looper, so this constructor
     * must run on a looper thread.
     */
    constructor(listener: r3.g0_2?) {
        this.kind = 2
        this.extra = listener
        this.primary = Handler(Looper.myLooper()!!)
        this.secondary = r3.f0_2(this)
    }

    /**
     * A BitmapDrawable has its bitmap transformed with primary and then passed to secondary; a
     * t0.c_2 hands the whole resource to extra; any other drawable yields null.
     */
    override fun b(
        resource: i0.c0_2,
        options: g0.k_2
    ): i0.c0_2? {
        val value = resource.get() as Drawable?
        return when (value) {
            is BitmapDrawable -> {
                val transformed = p0.d_2.b(value.bitmap, primary as j0.a_2?)
                (secondary as a8.b_2).b(transformed, options)
            }

            is t0.c_2 -> {
                (extra as u0.c_2).b(resource, options)
            }

            else -> null
        }
    }

    /**
     * Needs the kind 5 layout; the combine runs in a scope bound to the caller's continuation and
     * returns only when that block completes.
     */
    override suspend fun collect(collector: th.f<Any?>) {
        val flows = arrayOf<th.e<*>>(primary as th.e<*>, secondary as th.i1)
        val transform = th.u0_2(extra as Function3<Any?, Any?, Any?, Any?>, null)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val block = uh.k_2(flows, th.v0.g, transform, collector, null)
            val scope = uh.m_2(continuation, continuation.context)
            l7.b_2.H(scope, scope, block)
        }
    }

    companion object {
        @JvmStatic
        fun createDrmSession(params: p3.w0_2): com.google.android.exoplayer2.drm.b_2 {
            val dataSourceFactory = i5.w_2()

            // licenseUrl is null when params.c is null.
            val licenseUrl = if (params.c != null) params.c.toString() else null

            val multiSession = params.g

            val builder = x2()
            // k5.b_2.e is given the condition that the multi-session flag in params.g comes with a
            // non-empty license URL.
            k5.b_2.e(!multiSession || !TextUtils.isEmpty(licenseUrl))
            builder.b = dataSourceFactory
            builder.c = licenseUrl
            builder.a = multiSession
            builder.d = HashMap<String, String>()

            // Each header is copied into builder.d while holding a lock on that map.
            for (entry in params.d.entries.k_4()) {
                val key = (entry as Map.Entry<*, *>).key as String

                val value = entry.value as String
                val headers = builder.d as HashMap<String, String>
                synchronized(headers) {
                    headers[key] = value
                }
            }

            val keyRequestParameters = HashMap<Any?, Any?>()
            @Suppress("UNUSED_VARIABLE")
            val defaultUuid: UUID = p3.h_2.a
            val loadErrorPolicy = i5.a0_2()
            val uuid: UUID = params.b
            val multiSessionEnabled = params.e
            val playClearSamples = params.f
            val sessionTypes = com.bumptech.glide.d_2.F(params.h)
            // Every session type must be 2 or 1.
            for (type in sessionTypes) {
                k5.b_2.e(type == 2 || type == 1)
            }
            // A clone is passed, so the manager does not share the array with sessionTypes.
            val clearTypes = sessionTypes.clone()
            val drmSessionManager = com.google.android.exoplayer2.drm.b_2(
                uuid,
                builder,
                keyRequestParameters,
                multiSessionEnabled,
                clearTypes,
                playClearSamples,
                loadErrorPolicy
            )
            // The offline key set ID is copied, or stays null when params.i is null.
            val offlineLicenseKeySetId =
                params.i?.copyOf()
            // k5.b_2.j is given the condition that the manager's m collection is still empty
            // before v is set.
            k5.b_2.j(drmSessionManager.m.isEmpty())
            drmSessionManager.v = offlineLicenseKeySetId
            return drmSessionManager
        }
    }

    /**
     * Returns e of the input that extract stored in extra, or -1 before any extract call.
     */
    fun getContentLength(): Long {
        return extra?.let { (it as w3.h_2?)?.e } ?: -1L
    }

    /**
     * Needs the kind 7 layout. Each call wraps the reader in a new input kept in extra. Once an
     * extractor is cached in secondary, later calls return at that point and skip sniffing.
     */
    @Throws(IOException::class)
    fun extract(
        dataReader: i5.m_2?,
        uri: Uri?,
        responseHeaders: Map<String?, MutableList<String?>?>?,
        length: Long,
        bytesLoaded: Long,
        output: u4.o0_2?,
    ) {
        val input = w3.h_2(dataReader, length, bytesLoaded)
        extra = input
        if (secondary != null) {
            return
        }
        val factory = primary as w3.i_2
        val extractors = synchronized(factory) {
            val order = w3.i_2.b
            val list = ArrayList<w3.k_2>(16)
            // responseHeaders must not be null; only the first Content-Type value is used.
            val contentTypes = responseHeaders!!["Content-Type"]
            var mimeType: String? = if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] else null
            val fileType: Int
            if (mimeType != null) {
                // Aliases are normalised first, e.g. audio/x-wav becomes audio/wav and then maps
                // to 12.
                mimeType = when (mimeType) {
                    "audio/x-flac" -> "audio/flac"
                    "audio/x-wav" -> "audio/wav"
                    "audio/mp3" -> "audio/mpeg"
                    else -> mimeType
                }
                // -1 marks a MIME type with no known extractor type.
                fileType = when (mimeType) {
                    "audio/eac3-joc", "audio/ac3", "audio/eac3" -> 0
                    "audio/ac4" -> 1
                    "audio/amr-wb", "audio/amr", "audio/3gpp" -> 3
                    "audio/flac" -> 4
                    "video/x-flv" -> 5
                    "video/webm", "audio/x-matroska", "application/webm", "audio/webm", "video/x-matroska" -> 6
                    "audio/mpeg" -> 7
                    "application/mp4", "audio/mp4", "video/mp4" -> 8
                    "audio/ogg" -> 9
                    "video/mp2p" -> 10
                    "video/mp2t" -> 11
                    "audio/wav" -> 12
                    "text/vtt" -> 13
                    "image/jpeg" -> 14
                    "audio/midi" -> 15
                    "video/x-msvideo" -> 16
                    else -> -1
                }
            } else {
                fileType = -1
            }
            // Extractors for the header type come first, then the URI type, then the rest in default order
            if (fileType != -1) {
                factory.a(fileType, list)
            }
            // The URI type is added only when it differs from the header type, so matching types
            // (e.g. both 8 for mp4) add their extractors once.
            val uriFileType = k5.b_2.w(uri)
            if (uriFileType != -1 && uriFileType != fileType) {
                factory.a(uriFileType, list)
            }
            // The remaining 16 types follow in w3.i_2.b order, skipping the two already added.
            for (i in 0 until 16) {
                val type = order[i]
                if (type != fileType && type != uriFileType) {
                    factory.a(type, list)
                }
            }
            list.toTypedArray()
        }
        // A single candidate is used without sniffing.
        if (extractors.size == 1) {
            secondary = extractors[0]
        } else {
            var j = 0
            while (j < extractors.size) {
                val extractor = extractors[j]
                try {
                    // The first extractor whose c(input) returns true wins and ends the loop.
                    if (extractor.c(input)) {
                        secondary = extractor
                        break
                    }
                } catch (ex: EOFException) {
                    // not enough data to sniff; try the next extractor
                } finally {
                    // After each attempt, k5.b_2.j is given the condition that either an extractor
                    // was chosen or input's e equals length; g is reset to 0 before the next
                    // extractor sniffs.
                    k5.b_2.j(secondary != null || input.e == length)
                    input.g = 0
                }
                j++
            }
            // The error lists the simple class names joined by ", ", e.g. "(A, B)".
            if (secondary == null) {
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                throw a4.d_2(
                    "None of the available extractors (" + names.toString() + ") could read the stream.", null, false, 1
                )
            }
        }
        (secondary as w3.k_2).b(output)
    }

    /**
     * Needs primary to be a z6.s_2 whose d is also a z6.s_2; the callback goes on that inner
     * object and extra is invalidated afterwards.
     */
    fun setCallbackHolder(callback: bd.a_2?) {
        ((primary as z6.s_2).d as z6.s_2).c = callback

        (extra as yc.a_2).invalidate()
    }

    /**
     * Kind 9 renders "name{v1, v2}", walking nodes from the one after secondary.
     */
    override fun toString(): String {
        if (kind == 9) {
            return buildString(32) {
                append(primary as String?)
                append('{')
                var holder = (secondary as th.t0_2).c as th.t0_2?
                var prefix = ""
                while (holder != null) {
                    val value = holder.d
                    append(prefix)
                    if (value != null && value.javaClass.isArray) {
                        // An int array [1, 2] wrapped this way gives "[[1, 2]]"; dropping the
                        // first and last characters leaves "[1, 2]".
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        append(text, 1, text.length - 1)
                    } else {
                        append(value)
                    }
                    holder = holder.c as th.t0_2?
                    prefix = ", "
                }
                append('}')
            }
        }

        // Every other kind uses the default object text.
        return super.toString()
    }
}
