/*
 * Holds two untyped slots, primary and secondary, whose meaning is fixed by the integer kind that
 * each constructor sets. Over these slots it implements several unrelated interfaces: view binding
 * roots, subtitle cue lookup, MPEG transport and program stream parsing, billing setup callbacks,
 * transport backend discovery, class descriptor lookup and window insets. Each method casts the
 * slots to the types its kind stored, so calling a method on a holder built for another kind
 * throws. Some slots change after construction: buildDomain caches the discovered backend map in
 * secondary, setDetails replaces primary before buildBillingFlowParams reads it, and
 * searchForTimestamp reuses the buffer in secondary until resetBuffer empties it.
 */
package app.ui.binding

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

import backends.BackendRegistry
import backends.ContextFactory
import backends.FactoryProvider
import app.logging.BillingHelper as BillingClient
import billing.BillingClientStateListener
import billing.BillingReceiver
import app.logging.BillingResult
import app.logging.PurchasesListener
import billing.QueryParams
import billing.SubscriptionParams
import cct.Destinations
import classes.ClassIds
import common.ValueHolder
import app.classdata.ClassData
import app.classdata.ClassDataFinder
import encoding.Encoding
import extractor.ExtractorOutput
import extractor.InputSource
import extractor.TimestampSearchResult
import extractor.TimestampSeeker
import finder.KotlinClassFinder
import inject.Provider
import insets.InsetsHandler
import insets.RelativePadding
import loader.DescriptorResolver
import loader.MemberSignature
import loader.Transforms
import lookup.Lookups
import names.ClassId
import names.Name
import pmt.PmtReader
import runtime.TransportRuntime
import signatures.FunctionBuilder
import signatures.FunctionInfo
import signatures.TypeInfo
import support.ComputeFunction
import support.TransportHolder
import text.Cue
import text.Subtitle
import ts.ScrReader
import ts.SectionPayloadReader
import ts.SectionReader
import ts.StartCodes
import ts.TrackIdGenerator
import ts.TsExtractor
import types.TypeAttributes
import util.Assertions
import util.ParsableBitArray
import util.ParsableByteArray
import util.TimestampAdjuster
import util.Util

import com.adcolony.sdk.j3_2
import com.adcolony.sdk.x2
import com.android.billingclient.api.SkuDetails
import com.example.appboilerplate.activities.HomeDrawersActivity
import com.example.appboilerplate.activities.MainActivity
import com.example.appboilerplate.activities.MainPurchasesListener
import com.example.appboilerplate.activities.MainUiTask
import com.example.appboilerplate.activities.SubscriptionActivity
import com.example.appboilerplate.activities.TrialActivity
import com.example.appboilerplate.utils.PreferenceStore
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfm
import com.google.android.gms.internal.play_billing.zzfz
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.material.textfield.TextInputEditText

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.min
import kotlin.reflect.KClass

/**
 * Unchecked casts are suppressed because nearly every member reads primary or secondary back as a
 * generic list, array or map whose element types cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class MultiHolder : ViewBinding, Subtitle,
    OnApplyWindowInsetsListener, BillingClientStateListener, ClassDataFinder, Provider, TimestampSeeker,
    SectionPayloadReader {
    /**
     * Selects the role of this instance. It is fixed at construction, and getRoot, the subtitle
     * methods and the billing callbacks branch on it to match what primary and secondary hold.
     */
    @JvmField
    val kind: Int
    /**
     * First payload slot. Its type depends on kind, for example a layout root, a context, a
     * billing client or a scratch bit array, and setDetails and buildDomain are among the members
     * that reassign a slot.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second payload slot, typed by kind like primary. buildDomain fills it on first use when it
     * starts as null.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary, the reverse of the three-argument form above, so swapping
     * the arguments swaps the slots.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 11 keeps the context for unregisterReceiver and creates a receiver bound to this holder
     * and the given owner.
     */
    constructor(context: Context?, owner: MultiHolder?) {
        kind = 11
        primary = context
        secondary = BillingReceiver(this, owner)
    }

    /**
     * Kind 9 sets up the transport used by logClientEvent and logPurchaseEvent. Any Throwable
     * during initialization is recorded in the holder's failed flag instead of propagating, so
     * construction always completes.
     */
    constructor(context: Context, eventContext: zzfm?) {
        kind = 9
        val holder = TransportHolder(2, 0.toByte())
        try {
            TransportRuntime.initialize(context)
            holder.transport = TransportRuntime.getInstance().newFactory(Destinations.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", Encoding("proto"), SubscriptionParams.TRANSFORMER)
        } catch (e: Throwable) {
            holder.failed = true
        }
        secondary = holder
        primary = eventContext
    }

    constructor(context: Context?, listener: PurchasesListener?, owner: MultiHolder?) {
        kind = 11
        primary = context
        secondary = BillingReceiver(this, listener, owner)
    }

    /**
     * Kind 23 backs findClassDescriptor: the finder locates the class and the resolver turns it
     * into ClassData.
     */
    constructor(deserializedDescriptorResolver: DescriptorResolver, kotlinClassFinder: KotlinClassFinder) {
        kind = 23
        primary = kotlinClassFinder
        secondary = deserializedDescriptorResolver
    }

    /**
     * Kind 7 stores the value together with the thread that runs this constructor.
     */
    constructor(primary: Any?) {
        kind = 7
        this.primary = primary
        secondary = Thread.currentThread()
    }

    /**
     * Kind 4 keeps the root and the edit text, and getRoot returns this ConstraintLayout root.
     */
    constructor(root: ConstraintLayout?, label: TextView?, title: TextView?, editText: EditText?) {
        kind = 4
        primary = root
        secondary = editText
    }

    /**
     * Kind 5 keeps the root and the frame container. Because kind 5 is not in getRoot's list,
     * getRoot reads primary as a LinearLayout.
     */
    constructor(
        root: LinearLayout?,
        container: FrameLayout?,
        content: LinearLayout?,
        image: ImageView?,
        footer: LinearLayout?
    ) {
        kind = 5
        primary = root
        secondary = container
    }

    /**
     * Kind 1 keeps the root and the input field, and getRoot returns the root as a
     * ConstraintLayout.
     */
    constructor(root: ConstraintLayout?, label: TextView?, input: TextInputEditText?, title: TextView?) {
        kind = 1
        primary = root
        secondary = input
    }

    /**
     * Kind 14 backs lookupClassId with a concurrent map from class to cached id, plus an atomic
     * counter starting at zero.
     */
    constructor() {
        kind = 14
        primary = ConcurrentHashMap<KClass<*>, Int>()
        secondary = AtomicInteger(0)
    }

    /**
     * Kind 27 backs searchForTimestamp: the adjuster converts SCR values to timestamps, and the
     * byte array is the reusable peek buffer.
     */
    constructor(adjuster: TimestampAdjuster?) {
        kind = 27
        primary = adjuster
        secondary = ParsableByteArray()
    }

    /**
     * Kind 24 leaves secondary null so that the first buildDomain call reads the backend metadata
     * from the package manager.
     */
    constructor(context: Context?) {
        kind = 24
        secondary = null
        primary = context
    }

    /**
     * Kind 29 keeps the items as a read-only view, or as an empty list when null, and keeps the
     * byte data as given.
     */
    constructor(type: Int, label: String?, items: ArrayList<*>?, data: ByteArray?) {
        kind = 29
        primary = if (items == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(items)
        secondary = data
    }

    constructor(controller: j3_2?, values: HashMap<*, *>?, extras: HashMap<*, *>?) {
        kind = 21
        primary = controller
        secondary = values
    }

    /**
     * Kind 20 backs addMethodSignature: the class name prefixes each signature, and the holder's
     * value is the map the signatures are stored in.
     */
    constructor(holder: ValueHolder, className: String) {
        kind = 20
        secondary = holder
        primary = className
    }

    /**
     * Kind 28 backs consume. A four-byte bit array holds one program association entry at a time,
     * and the extractor receives a reader for each program map PID.
     */
    constructor(extractor: TsExtractor?) {
        kind = 28
        secondary = extractor
        primary = ParsableBitArray(ByteArray(4), 4)
    }

    /**
     * Reads a program association section and registers one program map reader on the extractor
     * for each new PID.
     */
    override fun consume(x: ParsableByteArray) {
        // Only a table with table_id 0 and the section syntax indicator set is read.
        if (x.readUnsignedByte() != 0) {
            return
        }
        // The top bit of the second byte is the section syntax indicator; when it is clear, the
        // section is ignored.
        if ((x.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the section header, which leaves the read position at the first
        // four-byte program entry.
        x.skipBytes(6)
        // Each entry is four bytes, so the remaining length divided by four gives the entry count.
        // For example, 14 bytes left gives 3 entries, and the 2 leftover bytes are not read.
        val bytesToCheck = x.bytesLeft() / 4
        for (i in 0 until bytesToCheck) {
            x.readBytes((primary as ParsableBitArray).data, 0, 4)
            (primary as ParsableBitArray).setPosition(0)
            // Entry layout: a 16-bit program number, 3 reserved bits, then a 13-bit PID.
            val programNumber = (primary as ParsableBitArray).readBits(16)
            (primary as ParsableBitArray).skipBits(3)
            // Program number 0 carries the network PID rather than a program map, so its 13 bits
            // are skipped.
            if (programNumber == 0) {
                (primary as ParsableBitArray).skipBits(13)
            } else {
                val pid = (primary as ParsableBitArray).readBits(13)
                // A PID that already has a reader is left alone, so a repeated PID is counted in
                // remainingPmts only once.
                if ((secondary as TsExtractor).payloadReaders.get(pid) == null) {
                    (secondary as TsExtractor).payloadReaders.put(
                        pid,
                        SectionReader(PmtReader(secondary as TsExtractor, pid))
                    )
                    (secondary as TsExtractor).remainingPmts++
                }
            }
        }
        (secondary as TsExtractor).payloadReaders.remove(0)
    }

    /**
     * Nothing to set up here; all state used by consume comes from the constructor.
     */
    override fun initialize(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
    }

    /**
     * Scans a window of program stream packs, starting at the current input position, for the pack
     * whose SCR is nearest the target, without consuming any input.
     */
    @Throws(IOException::class)
    override fun searchForTimestamp(input: InputSource, targetTimestamp: Long): TimestampSearchResult {
        val start = input.position
        // The window is at most 20000 bytes and shrinks near the end of input; for example, 5000
        // bytes left gives a 5000-byte window.
        val limit = min(20000L, input.length - start).toInt()
        val buffer = secondary as ParsableByteArray
        buffer.reset(limit)
        // Peeking fills the buffer without advancing the input, so every returned position is
        // start plus an offset into the buffer.
        input.peekFully(buffer.data, 0, limit, false)
        var startOfLastPacketPosition = -1
        var endOfLastPacketPosition = -1
        // This value means no timestamp has been seen yet. The SCR is also compared against it, so
        // packs without a usable SCR are skipped.
        var lastPacketFirstSampleTimeUs = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            // 442 is the pack start code (0x000001BA). Until one is found, the scan advances one
            // byte at a time.
            if (StartCodes.peekInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1)
                continue
            }
            // Skip the pack header.
            buffer.skipBytes(4)
            val scrValue = ScrReader.readScr(buffer)
            if (scrValue != -9223372036854775807L) {
                val ptsUs = (primary as TimestampAdjuster).adjustTsTimestamp(scrValue)
                // On overshooting the target with no earlier timestamp in the window, the result
                // is code -1 with this timestamp and the window start. Otherwise it is code 0 with
                // the position recorded after the previous pack's SCR.
                if (ptsUs > targetTimestamp) {
                    return if (lastPacketFirstSampleTimeUs == -9223372036854775807L) {
                        TimestampSearchResult(-1, ptsUs, start)
                    } else {
                        TimestampSearchResult(0, -9223372036854775807L, start + endOfLastPacketPosition)
                    }
                }
                // A pack less than 100000 below the target counts as a hit. With target 1,000,000,
                // a pack at 950,000 returns this position, while a pack at 850,000 is recorded and
                // the scan goes on.
                if (100000L + ptsUs > targetTimestamp) {
                    val position = start + buffer.position
                    return TimestampSearchResult(0, -9223372036854775807L, position)
                }
                endOfLastPacketPosition = buffer.position
                lastPacketFirstSampleTimeUs = ptsUs
            }
            // Skip the rest of the pack.
            val nextStartCodePosition = buffer.limit
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(nextStartCodePosition)
                    return@skipPack
                }
                // After nine more bytes, the low three bits of the next byte give the pack
                // stuffing length, from 0 to 7.
                buffer.skipBytes(9)
                val packStuffingLength = buffer.readUnsignedByte() and 0x07
                if (buffer.bytesLeft() < packStuffingLength) {
                    buffer.setPosition(nextStartCodePosition)
                    return@skipPack
                }
                buffer.skipBytes(packStuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(nextStartCodePosition)
                    return@skipPack
                }
                // 443 (0x000001BB) starts an optional system header, which is skipped using its
                // 16-bit length.
                if (StartCodes.peekInt(buffer.data, buffer.position) == 443) {
                    // Skip the system header.
                    buffer.skipBytes(4)
                    val systemHeaderLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < systemHeaderLength) {
                        buffer.setPosition(nextStartCodePosition)
                        return@skipPack
                    }
                    buffer.skipBytes(systemHeaderLength)
                }
                while (buffer.bytesLeft() >= 4) {
                    val startCode = StartCodes.peekInt(buffer.data, buffer.position)
                    // 441 is the end code. Any code without the 0x000001 prefix also stops the PES
                    // skipping.
                    if (startCode == 442 || startCode == 441) {
                        // We've found the start of the next pack or the end of the stream.
                        break
                    } else if (startCode ushr 8 != 1) {
                        // We're not looking at a PES packet.
                        break
                    }
                    // Skip the rest of this PES packet.
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(nextStartCodePosition)
                        break
                    }
                    // The PES length counts the bytes after the length field, so adding it to the
                    // position reaches the next start code.
                    val pesPacketLength = buffer.readUnsignedShort()
                    // Never exceed the size of the buffer when skipping the packet.
                    buffer.setPosition(min(buffer.limit, buffer.position + pesPacketLength))
                }
            }
            // The position after the whole pack becomes the candidate that is returned if no pack
            // reaches the target.
            startOfLastPacketPosition = buffer.position
        }
        // If every timestamp was below the target, code -2 carries the last timestamp and the
        // position after the last pack scanned. A window with no SCR gives NO_RESULT.
        return if (lastPacketFirstSampleTimeUs != -9223372036854775807L) {
            TimestampSearchResult(-2, lastPacketFirstSampleTimeUs, start + startOfLastPacketPosition)
        } else TimestampSearchResult.NO_RESULT
    }

    /**
     * Points the shared buffer at an empty array so the peeked window is released between
     * searches.
     */
    override fun resetBuffer() {
        val empty = Util.EMPTY_BYTE_ARRAY
        (secondary as ParsableByteArray).setData(empty, empty.size)
    }

    /**
     * Returns null when the finder has no class for the id; otherwise the resolver builds the
     * ClassData.
     */
    override fun findClassDescriptor(classId: ClassId): ClassData? {
        val kotlinClass = Lookups.findKotlinClass(primary as KotlinClassFinder, classId) ?: return null
        ClassIds.classIdOf(kotlinClass.klass) == classId
        return (secondary as DescriptorResolver).resolveClass(kotlinClass)
    }

    /**
     * Sets the [SkuDetails] of the product to be purchased.
     */
    fun setDetails(skuDetails: SkuDetails?) {
        // Replaces any earlier list, so buildBillingFlowParams then sees exactly this one entry. A
        // null entry fails its null check.
        val list = ArrayList<SkuDetails?>()
        list.add(skuDetails)
        primary = list
    }

    /**
     * Validates the details list held in primary and copies it into new flow parameters.
     */
    fun buildBillingFlowParams(): x2 {
        val mutableSkuDetails = primary as ArrayList<*>?
        val hasSkuDetails = mutableSkuDetails != null && !mutableSkuDetails.isEmpty()
        require(hasSkuDetails) { "Details of the products must be provided." }
        val skuDetailsList = primary as ArrayList<*>
        require(!skuDetailsList.contains(null)) { "SKU cannot be null." }
        // With several entries, every entry must share the first entry's type and package name,
        // except that any pair involving play_pass_subs is exempt. For example, subs with inapp
        // fails, while subs with play_pass_subs passes.
        if (skuDetailsList.size > 1) {
            val firstSkuDetails = skuDetailsList[0] as SkuDetails
            val firstSkuType = firstSkuDetails.b()
            for (item in skuDetailsList) {
                val skuDetails = item as SkuDetails
                require(
                    firstSkuType == "play_pass_subs" || skuDetails.b() == "play_pass_subs" ||
                            firstSkuType == skuDetails.b()
                ) { "SKUs should have the same type." }
            }
            val firstSkuDetailsPackageName = firstSkuDetails.b.optString("packageName")
            for (item in skuDetailsList) {
                val skuDetails = item as SkuDetails
                require(
                    firstSkuType == "play_pass_subs" || skuDetails.b() == "play_pass_subs" ||
                            firstSkuDetailsPackageName == skuDetails.b.optString("packageName")
                ) { "All SKUs must have the same package name." }
            }
        }

        val result = x2()
        // Set to true only when the first entry has a non-empty packageName.
        result.a =
            hasSkuDetails && !((primary as ArrayList<*>)[0] as SkuDetails).b.optString("packageName")
                .isEmpty()
        // Fails when no subscription update parameters are set.
        secondary as SubscriptionParams
        val hasSubscriptionUpdateParams =
            !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
        val hasOriginalTransactionId = !TextUtils.isEmpty(null)
        require(!hasSubscriptionUpdateParams || !hasOriginalTransactionId) {
            "Please provide Old SKU purchase information" +
                    "(token/id) or original external transaction id, not both."
        }
        result.b = SubscriptionParams()
        // The list is copied, so a later setDetails does not change the returned parameters.
        val details = primary as ArrayList<*>?
        result.d = if (details != null) ArrayList(details) else ArrayList<Any?>()
        result.c = zzu.zzk()
        return result
    }

    /**
     * Each call builds a new BackendRegistry from the stored context and from a factory fetched
     * from the provider at that moment.
     */
    override fun get(): Any {
        val context = (primary as ValueHolder).value as Context
        val factory = (secondary as FactoryProvider).get()
        return BackendRegistry(context, factory as ContextFactory)
    }

    /**
     * Kinds 0 to 4 hold a card or constraint layout root. Every other kind is read as a
     * LinearLayout, which matches kind 5.
     */
    override fun getRoot(): View {
        when (kind) {
            0 -> return primary as CardView
            1 -> return primary as ConstraintLayout
            2 -> return primary as ConstraintLayout
            3 -> return primary as ConstraintLayout
            4 -> return primary as ConstraintLayout
        }
        return primary as LinearLayout
    }

    /**
     * Kind 6 keeps parallel lists of times and cue lists. Other kinds keep a LongArray of start
     * times and one Cue per time.
     */
    @Suppress("ReturnCount")
    override fun getCues(timeUs: Long): List<Cue> {
        when (kind) {
            6 -> {
                val index: Int = Util.binarySearchFloorInList(
                    secondary as ArrayList<Long>,
                    timeUs,
                    false
                )
                // When the search returns -1, there is no entry to use and no cues are returned.
                return if (index == -1) {
                    Collections.emptyList()
                } else (primary as ArrayList<List<Cue>>)[index]
            }

            else -> {
                val index: Int = Util.binarySearchFloor(secondary as LongArray, timeUs, false)
                if (index != -1) {
                    val cue = (primary as Array<Cue>)[index]
                    // Cue.EMPTY entries mark gaps and produce an empty list rather than a blank
                    // cue.
                    if (cue !== Cue.EMPTY) {
                        return Collections.singletonList(cue)
                    }
                }
                return Collections.emptyList()
            }
        }
    }

    /**
     * Both branches check the bounds before indexing, so an index outside 0 until the count fails
     * the argument check.
     */
    override fun getEventTime(index: Int): Long {
        when (kind) {
            6 -> {
                Assertions.checkArgument(index >= 0)
                val cueTimes = secondary as ArrayList<Long>
                Assertions.checkArgument(index < cueTimes.size)
                return cueTimes[index]
            }

            else -> {
                Assertions.checkArgument(index >= 0)
                val cuesStartTimesUs = secondary as LongArray
                Assertions.checkArgument(index < cuesStartTimesUs.size)
                return cuesStartTimesUs[index]
            }
        }
    }

    override fun getEventTimeCount(): Int {
        when (kind) {
            6 -> return (secondary as ArrayList<*>).size
            else -> return (secondary as LongArray).size
        }
    }

    /**
     * Returns the index of the first event time after timeUs, or -1 when none exists.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        when (kind) {
            6 -> {
                val cueTimes = secondary as ArrayList<Long>
                var index = Collections.binarySearch(cueTimes, timeUs)

                if (index < 0) {
                    // A miss returns -(insertion point) - 1, so inverting gives the insertion
                    // point. With times [0, 5, 5, 9] and timeUs 6, -4 becomes 3.
                    index = index.inv()
                } else {
                    val cuesWithTimingSize = cueTimes.size
                    // A hit may land on any of several equal times, so the loop walks past all of
                    // them. With timeUs 5 it ends at index 3, the 9.
                    while (++index < cuesWithTimingSize && cueTimes[index].compareTo(timeUs) == 0) {
                    }
                }
                // With timeUs 10 the index is 4, equal to the size, so -1 is returned.
                return if (index < cueTimes.size) {
                    index
                } else {
                    -1
                }
            }

            else -> {
                val cuesStartTimesUs = secondary as LongArray
                // Ceiling search over the start times; an index equal to the array size means
                // there is no later event.
                val index: Int = Util.binarySearchCeil(cuesStartTimesUs, timeUs, false)
                return if (index < cuesStartTimesUs.size) {
                    index
                } else {
                    -1
                }
            }
        }
    }

    /**
     * Runs the block against a fresh builder, then stores the result under a key made of the
     * internal class name, a dot, and the method name with its descriptor.
     */
    fun addMethodSignature(name: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (secondary as ValueHolder).value as LinkedHashMap<String, FunctionInfo>
        val builder = FunctionBuilder(this, name)
        block(builder)
        val parameters = builder.parameters as ArrayList<Pair<String, TypeInfo>>
        val parameterTypes = parameters.map { it.first }
        val returnType = builder.returnType.first as String
        val functionName = builder.functionName
        // Return types longer than one character are wrapped as class names (L...;), and single
        // characters are kept as primitive codes. For example, get with no parameters returning
        // java/lang/String becomes get()Ljava/lang/String;.
        val jvmDescriptor = functionName + "(" + parameterTypes.joinToString("", transform = Transforms.descriptorPart) +
                ")" + (if (returnType.length > 1) "L$returnType;" else returnType)
        val internalName = primary as String
        val signature = internalName + "." + jvmDescriptor
        val returnInfo = builder.returnType.second as TypeInfo
        val parameterInfos = parameters.map { it.second }
        // A second registration with the same signature replaces the first.
        signatures.put(signature, FunctionInfo(returnInfo, parameterInfos))
    }

    /**
     * Maps a backend name to a newly created factory instance. On the first call it reads the
     * name-to-class map from the discovery service's metadata and caches it in secondary.
     */
    fun buildDomain(domain: String?): CctBackendFactory? {
        if ((secondary as Map<*, *>?) == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // 128 is PackageManager.GET_META_DATA, which is needed for
                    // serviceInfo.metaData to be filled.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                // The empty map is cached as well, so later calls do not retry the lookup.
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Keys have the form backend:<class name>, with a comma-separated list of
                    // names as the value. For example, backend:a.B with value "x, y" maps both x
                    // and y to a.B, since substring(8) drops the 8-character prefix. A name listed
                    // under two keys keeps whichever key is visited last.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim { it <= ' ' }
                            if (!backendName.isEmpty()) {
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        // An unknown or null domain returns null without touching the class loader.
        val className = (secondary as Map<*, *>).get(domain) as String?
        if (className == null) {
            return null
        }
        // The class must extend CctBackendFactory and have a no-argument constructor. Each
        // reflection failure is logged and turned into null.
        return try {
            val clazz =
                Class.forName(className).asSubclass(CctBackendFactory::class.java)
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w(
                "BackendRegistry",
                String.format("Class %s is not found.", className),
                e
            )
            null
        } catch (e: IllegalAccessException) {
            Log.w(
                "BackendRegistry",
                String.format("Could not instantiate %s.", className),
                e
            )
            null
        } catch (e: InstantiationException) {
            Log.w(
                "BackendRegistry",
                String.format("Could not instantiate %s.", className),
                e
            )
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate ${className}", e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate ${className}", e)
            null
        }
    }

    /**
     * Returns the cached id for the class, computing it at most once even under concurrent calls.
     */
    fun lookupClassId(kClass: KClass<*>): Int {
        val ids = primary as ConcurrentHashMap<KClass<*>, Int>
        val compute = ComputeFunction(this, 8)
        val id = ids[kClass]
        // Reads are lock-free. On a miss, the map is checked again under the lock, and all writes
        // happen inside it, so threads racing on the same class all get the single stored id.
        return if (id == null) {
            synchronized(ids) {
                ids[kClass] ?: (compute.invoke(kClass) as Int).also { ids.putIfAbsent(kClass, it) }
            }
        } else id
    }

    /**
     * Kinds 15 to 19 ignore a disconnect; any other kind throws a NullPointerException.
     */
    override fun onBillingServiceDisconnected() {
        when (kind) {
            15, 16, 17, 18, 19 -> return
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Only responseCode 0 continues. Kinds 17 and 18 also log the debug message for any other
     * code.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (kind) {
            // Kind 15 queries subscriptions and hands the result to a callback holding both the
            // activity and the client.
            15 -> {
                if (billingResult.responseCode == 0) {
                    val builder = QueryParams(2)
                    builder.productType = "subs"
                    val params1 = builder.build()
                    val client = primary as BillingClient
                    val activity = secondary as HomeDrawersActivity
                    client.queryPurchasesAsync(
                        params1,
                        androidx.privacysandbox.ads.adservices.java.internal.a_2(2, activity, client)
                    )
                }
            }

            // Kind 16 starts separate subscription and in-app queries, tagged 0 and 1 for the
            // listener. It then appends the activity's items to collectedItems.
            16 -> {
                if (billingResult.responseCode == 0) {
                    val subsBuilder = QueryParams(2)
                    subsBuilder.productType = "subs"
                    val params1 = subsBuilder.build()
                    val listener = MainPurchasesListener(this, 0)
                    val client = primary as BillingClient
                    client.queryPurchasesAsync(params1, listener)

                    val inAppBuilder = QueryParams(2)
                    inAppBuilder.productType = "inapp"
                    client.queryPurchasesAsync(inAppBuilder.build(), MainPurchasesListener(this, 1))

                    val activity = secondary as MainActivity
                    (activity.collectedItems as MutableList<Any?>).addAll(activity.items)
                    val collected = activity.collectedItems
                    // Non-empty collected items run UI task 0. Otherwise task 1 runs only if the
                    // THROUGH_SUBSCRIPTION preference is true, and it defaults to false.
                    if (collected != null && !(collected as List<*>).isEmpty()) {
                        activity.runOnUiThread(MainUiTask(this, 0))
                    } else {
                        activity.applicationContext
                        PreferenceStore.getInstance(activity.applicationContext)
                        if (PreferenceStore.instance.preferences.getBoolean(
                                "THROUGH_SUBSCRIPTION",
                                false
                            )
                        ) {
                            activity.runOnUiThread(MainUiTask(this, 1))
                        }
                    }
                }
            }

            // Kinds 17 and 18 pass the product id held in primary to the activity once setup
            // succeeds.
            17 -> {
                if (billingResult.responseCode == 0) {
                    (secondary as SubscriptionActivity).launchPurchaseFlow(primary as String)
                } else {
                    Log.e("Error ", billingResult.debugMessage)
                }
            }

            18 -> {
                if (billingResult.responseCode == 0) {
                    (secondary as TrialActivity).subscribe(primary as String)
                } else {
                    Log.e("Error ", billingResult.debugMessage)
                }
            }

            19 -> {
                // A restore: the purchases of the product type reach the listener the client's builder set.
                if (billingResult.responseCode == 0) {
                    val builder = QueryParams(2)
                    builder.productType = secondary as String
                    val client = primary as BillingClient
                    client.queryPurchasesAsync(builder.build(), client.purchasesUpdatedListener)
                }
            }

            else -> {
                // Other kinds query purchases of the product type held in secondary, using a
                // separately created listener.
                if (billingResult.responseCode == 0) {
                    val builder = QueryParams(2)
                    builder.productType = secondary as String
                    val params = builder.build()
                    val listener = com.google.firebase.c_2(13)
                    (primary as BillingClient).queryPurchasesAsync(params, listener)
                }
            }
        }
    }

    /**
     * Builds a member signature by appending the descriptor to the name, so foo and (I)V give
     * foo(I)V, and returns a visitor bound to this holder.
     */
    fun createJvmMethod(name: Name, desc: String): MethodVisitor {
        val nameString = name.asString()
        val sig: String = nameString + desc
        val info = MemberSignature(sig)
        return MethodVisitor(this, info)
    }

    /**
     * Logs the provided [zzfb] event.
     */
    fun logClientEvent(event: zzfb?) {
        // Any failure, including a failed cast or a transport error, is caught and only logged, so
        // logging never throws to the caller.
        try {
            val builder = zzfz.zzv()
            // The event context is optional and is attached only when set.
            val eventContext = primary as zzfm?
            if (eventContext != null) {
                builder.zzk(eventContext)
            }
            builder.zzi(event)
            (secondary as TransportHolder).log(builder.zzc() as zzfz?)
        } catch (t: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    /**
     * Logs the provided [zzff] event.
     */
    fun logPurchaseEvent(event: zzff?) {
        // Follows the same path as logClientEvent, except the event is set with zzj instead of
        // zzi.
        try {
            val builder = zzfz.zzv()
            val eventContext = primary as zzfm?
            if (eventContext != null) {
                builder.zzk(eventContext)
            }
            builder.zzj(event)
            (secondary as TransportHolder).log(builder.zzc() as zzfz?)
        } catch (t: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    /**
     * Copies the saved padding into a new object on every call. The handler can then change it
     * without altering the saved values, and each pass starts from the same padding.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val initialState = RelativePadding()
        val savedState = secondary as RelativePadding
        initialState.start = savedState.start
        initialState.top = savedState.top
        initialState.end = savedState.end
        initialState.bottom = savedState.bottom
        return (primary as InsetsHandler).onInsets(v, insets, initialState)
    }

    /**
     * The registered flag stops a second call from reaching the context; after a successful
     * unregister the flag is cleared.
     */
    fun unregisterReceiver() {
        val receiver = secondary as BillingReceiver
        if (receiver.registered) {
            val registeredReceiver = receiver.owner.secondary as BillingReceiver
            (primary as Context).unregisterReceiver(registeredReceiver)
            receiver.registered = false
        } else {
            zzb.zzj("BillingBroadcastManager", "Receiver is not registered.")
        }
    }

    companion object {
        /**
         * Empty attribute lists share TypeAttributes.EMPTY instead of creating a new object.
         */
        @JvmStatic
        fun create(attributes: List<*>): TypeAttributes =
            if (attributes.isEmpty()) TypeAttributes.EMPTY else TypeAttributes(attributes)
    }
}
