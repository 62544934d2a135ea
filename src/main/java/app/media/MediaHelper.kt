/*
 * Packs several unrelated helpers into one class whose two fields change meaning with the
 * constructor used. data holds a listener list, a growable long array, a compression format, a
 * bit-stream reader or lazily loaded codec infos. intValue holds the matching event, count, index,
 * quality or MediaCodecList kind. The methods that read data cast it to the type their role
 * expects, so calling one on an instance built for another role fails at that cast.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.delegates.Listenable
import app.transform.ValueTransformer
import app.option.Option
import load.TranscodeOptions
import app.listener.Listener
import app.listener.ListenerRegistry
import engine.Resource
import app.codec.CodecInfoProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import app.values.ValueHolder
import app.bitstream.BitstreamReader
import app.bytes.ByteArrayResource
import reflect2.KPropertyBase
import app.extractor.ExtractorInput

class MediaHelper: ListenerRegistry, CodecInfoProvider, Listenable, ValueTransformer {
    /**
     * Backing object for the role chosen at construction; getCodecCount and getCodecInfoAt load
     * codec infos into it only while it is still null.
     */
    @JvmField
    var data: Any? = null
    /**
     * Holds the count, index, compression quality or MediaCodecList kind, depending on the role.
     */
    @JvmField
    var intValue: Int = 0

    constructor()

    constructor(data: Any?, intValue: Int) {
        this.data = data
        this.intValue = intValue
    }

    constructor(intValue: Int, vararg options: Option<*>) {
        this.intValue = intValue
        this.data = options
    }

    constructor(type: Int, autoIncrement: Boolean) {
        // Type 4 leaves data null with intValue 0 for codec lookup, 7 makes a listener list, 10 a
        // long array with 32 slots, 11 JPEG at quality 100, and any other value a BitstreamReader
        // for readVint.
        when (type) {
            4 -> {
                this.intValue = 0
            }
            7 -> {
                data = ArrayList<Any?>()
            }
            10 -> {
                data = LongArray(32)
            }
            11 -> {
                data = Bitmap.CompressFormat.JPEG
                this.intValue = 100
            }
            else -> {
                data = BitstreamReader(8)
            }
        }
    }

    override fun secureDecodersExplicit(): Boolean {
        return true
    }

    /**
     * Add [Listener] to listeners.
     * @param listener Listener to be added.
     */
    override fun addListener(listener: Listener?) {
        if (null == listener) return
        (data as ArrayList<Listener>).add(listener)
    }
    override fun removeListener(listener: Listener?) {
        if (null == listener) return
        (data as ArrayList<Listener>).remove(listener)
    }

    override fun requiresFeature(featureName: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return capabilities!!.isFeatureRequired(featureName)
    }

    override fun supportsFeature(featureName: String?, codecName: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // codecName is not consulted; the answer comes only from capabilities, and null
        // capabilities throws.
        return capabilities!!.isFeatureSupported(featureName)
    }

    /**
     * Increments [intValue] while holding this object's lock.
     */
    @Synchronized
    fun increment() {
        intValue++
    }

    /**
     * Stores [event] and passes it with both flags to every registered listener.
     */
    fun notifyChanged(event: Int, firstFlag: Boolean, secondFlag: Boolean) {
        // The event is stored before the loop, so it is already recorded when listeners run.
        intValue = event
        for (listener in data as ArrayList<Listener>) {
            listener.onChanged(event, firstFlag, secondFlag)
        }
    }


    /**
     * Peeks a variable-length integer whose byte count is given by the leading zero bits of its
     * first byte, adds the peeked length to [intValue] and returns [Long.MIN_VALUE] if the first
     * byte is zero. The value is accumulated as a Long.
     */
    @Throws(IOException::class) fun readVint(extractorInput: ExtractorInput): Long {
        var length = 0
        extractorInput.peekFully(((data) as BitstreamReader).bytes!!, 0, 1, false)
        val leadingByte = (data as BitstreamReader).bytes!![0].toInt() and 0xFF
        if (leadingByte == 0x00) return Long.MIN_VALUE
        var mask = 0x80
        // Each zero bit before the first set bit adds one more byte: for 0x41 the loop stops at
        // mask 0x40 with length 1, so the payload starts as 0x01, and a next byte of 0x23 gives
        // 0x0123, which is 291.
        while ((leadingByte and mask) == 0) {
            mask = mask shr 1
            ++length
        }
        // Clearing the marker bit leaves only the payload bits of the first byte.
        var value = (leadingByte and mask.inv()).toLong()
        extractorInput.peekFully((data as BitstreamReader).bytes!!, 1, length, false)
        for (i in 0 until length) value = (value shl 8) or ((data as BitstreamReader).bytes!![1 + i].toInt() and 0xFF).toLong()
        intValue += 1 + length

        return value.toLong()
    }

    fun appendLong(l:Long) {
        // Capacity doubles when full: the 33rd append grows 32 slots to 64.
        if (intValue == (data as LongArray).size)  data = Arrays.copyOf((data as LongArray), intValue * 2)
        (data as LongArray)[intValue++] = l
    }

    fun getLongAt(index: Int): Long {
        // Bounds come from the stored count, not array capacity, so slots past the count are
        // rejected.
        if (index < 0 || index >= intValue) throw IndexOutOfBoundsException("Invalid index $index, size is $intValue")
        return (data as LongArray)[index]
    }

    override fun getValue(thisRef: Any?, property: KPropertyBase<*, *>): Any? {
        val holder = thisRef as ValueHolder
        // intValue is an index into the holder's values, so each instance always reads the same
        // slot.
        return holder.values[intValue]
    }

    override fun getCodecCount(): Int {
        if (data == null) {
            // The codec infos are fetched once, cached in data and reused by later calls.
            data = MediaCodecList(intValue).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        if (data == null) {
            data = MediaCodecList(intValue).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun transform(value: Resource, options: TranscodeOptions): Resource {
        val stream = ByteArrayOutputStream()
        val bitmap = value.get() as Bitmap
        // The resource is recycled only after its bitmap has been fully compressed into the
        // stream.
        bitmap.compress(data as Bitmap.CompressFormat, intValue, stream)
        value.recycle()

        return ByteArrayResource(stream.toByteArray())
    }

    override fun getColor() : Int {
        return intValue
    }
}
