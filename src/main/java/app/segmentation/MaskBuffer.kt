package app.segmentation

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.SparseArray
import android.widget.FrameLayout
import androidx.constraintlayout.core.state.a_2
import androidx.core.content.ContextCompat
import atoms.LeafAtom
import atoms.SampleSizeSource
import com.example.appboilerplate.utils.SegmentationResultHandler
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzoa
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztr
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl
import com.dorberia.wallpaper.R
import components.ComponentContext
import components.ExecutorSource
import exceptions.ValidationException
import java.util.concurrent.Executor
import imaging.BitmapResultListener as SegmentationCallback
import media.TrackFormat
import mediautil.MediaLog
import mediautil.MediaUtil
import processing.ProcessImageCallable
import segmentation.SegmenterTask
import segmentation.SegmenterTaskFactory
import segmenteroptions.OptionsBuilder
import selfie.SelfieOptions
import telemetry.SegmenterEventProvider
import visioninput.InputImage

/**
 * One class holds several unrelated payloads, told apart by kind. The meaning of data, sampleSize
 * and sampleCount depends on which constructor ran, so read them only according to kind.
 */
class MaskBuffer : SampleSizeSource {

    @JvmField
    val kind: Int
    @JvmField
    var data: Any?
    @JvmField
    var sampleSize: Int = 0
    @JvmField
    var sampleCount: Int = 0
    /** The last segmentation mask (floats, row by row), set once a segmentBitmap call succeeds. */
    lateinit var mask: java.nio.ByteBuffer

    constructor() {
        kind = 1
        data = null
    }

    constructor(cols: Int, rows: Int) {
        kind = 2
        // The grid is stored as [row][col], with every cell starting at 0. sampleSize holds the
        // column count and sampleCount the row count, which toString relies on.
        data = Array(rows) { ByteArray(cols) }
        sampleSize = cols
        sampleCount = rows
    }

    constructor(container: FrameLayout) {
        kind = 4
        data = container
        // Here sampleCount holds a color int, not a count.
        sampleCount = ContextCompat.getColor(container.context, R.color.shimmer_color)
    }

    constructor(bytes: ByteArray, trackId: Int, sampleDuration: Int) {
        kind = 0
        data = bytes
        sampleSize = trackId
        sampleCount = sampleDuration
    }

    constructor(sampleCount: Int, sampleDuration: Int, sparseArray: SparseArray<*>) {
        kind = 5
        this.data = sparseArray
        this.sampleSize = sampleCount
        this.sampleCount = sampleDuration
    }

    constructor(leafAtom: LeafAtom, format: TrackFormat) {
        kind = 3
        val buffer = leafAtom.data
        data = buffer
        // The fixed sample size is read at offset 12 and the sample count straight after it. Both
        // reads advance the buffer, so per-sample reads in readNextSampleSize start after them.
        buffer.setPosition(12)
        var fixedSize = buffer.readInt()
        if ("audio/raw" == format.sampleMimeType) {
            val frameSize = MediaUtil.pcmFrameSize(format.pcmEncoding, format.channelCount)
            // For raw PCM, a stored size of 0, or one that is not a whole number of frames, is
            // replaced by the frame size. With a frame size of 4, a stored 6 becomes 4 and a
            // stored 8 is kept.
            if (fixedSize == 0 || fixedSize % frameSize != 0) {
                MediaLog.warn("AtomParsers", "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + fixedSize)
                fixedSize = frameSize
            }
        }
        // -1 marks variable sizes: each sample's size is then read from the buffer one at a time.
        sampleSize = if (fixedSize == 0) -1 else fixedSize
        sampleCount = buffer.readInt()
    }

    override fun getSampleSize(): Int {
        return sampleSize
    }

    /**
     * A null bitmap does nothing, and callback is never called. A new segmenter is built on every
     * call.
     */
    fun segmentBitmap(bitmap: Bitmap?, callback: SegmentationCallback) {
        if (bitmap != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val inputImage = InputImage(bitmap)
            val height = bitmap.height
            val width = bitmap.width
            val allocationByteCount = bitmap.allocationByteCount
            // Records the bitmap's height, width and byte count along with the time this call
            // started.
            zzmu.zza(zzms.zzb("vision-common"), -1, 1, elapsedRealtime, height, width, allocationByteCount, 0)
            val optionsBuilder = OptionsBuilder()
            optionsBuilder.mode = 2
            val options = SelfieOptions(optionsBuilder)
            val componentContext = ComponentContext.getInstance()
            val segmenterImpl = SegmenterImpl(
                (componentContext.get(SegmenterTaskFactory::class.java) as SegmenterTaskFactory).get(options) as SegmenterTask,
                (componentContext.get(ExecutorSource::class.java) as ExecutorSource).executorProvider.get() as Executor
            )
            val segmentationLogger = zztr.zzb("segmentation-selfie")
            val createEvent = SegmenterEventProvider(options, 25)
            val eventType = zzoa.ON_DEVICE_SEGMENTATION_CREATE
            segmentationLogger.zzf(createEvent, eventType)
            // A closed segmenter or an image under 32 px on either side yields a failed Task
            // instead of a throw. Those errors therefore reach the failure listener.
            val task: Task<*> = synchronized(segmenterImpl) {
                Preconditions.checkNotNull(inputImage, "InputImage can not be null")
                if (segmenterImpl.b.get()) {
                    Tasks.forException<Any>(ValidationException("This detector is already closed!"))
                } else {
                    if (inputImage.width < 32 || inputImage.height < 32) {
                        Tasks.forException<Any>(ValidationException("InputImage width and height should be at least 32!"))
                    } else {
                        segmenterImpl.c.a(segmenterImpl.e_3, ProcessImageCallable(segmenterImpl, inputImage), segmenterImpl.d.getToken())
                    }
                }
            }
            task.addOnSuccessListener(
                a_2(SegmentationResultHandler(this, callback, bitmap), 15)).
                addOnFailureListener(a_2(callback, 16))
        }
    }

    /**
     * x is the column and y the row; this is valid only for kind 2. Out-of-range indices throw.
     */
    fun getMaskAt(x: Int, y: Int): Byte {
        val mask = data as Array<ByteArray>
        return mask[y][x]
    }

    /**
     * Only the low 8 bits are kept: 257 is stored as 1, and 255 reads back as -1.
     */
    fun setMaskAt(x: Int, y: Int, value: Int) {
        val mask = data as Array<ByteArray>
        mask[y][x] = value.toByte()
    }

    /**
     * Stores 1 or 0, the two values toString prints as digits.
     */
    fun setMaskFlag(x: Int, y: Int, flag: Boolean) {
        val mask = data as Array<ByteArray>
        mask[y][x] = (if (flag) 1 else 0).toByte()
    }

    override fun getSampleCount(): Int {
        return sampleCount
    }

    /**
     * A fixed size is returned on every call without touching the buffer. A variable size consumes
     * the next int, so call this once per sample, in order.
     */
    override fun readNextSampleSize(): Int {
        if (sampleSize != -1) {
            return sampleSize
        }
        val buffer = data as mediautil.ParsableBytes
        return buffer.readInt()
    }

    /**
     * Only the kind 2 grid is rendered. Each cell takes two characters, and values other than 0 or
     * 1 show as blanks. A 3x2 grid gives 3*2*2 + 2 newlines = 14 characters.
     */
    override fun toString(): String {
        if (kind != 2) return super.toString()
        val width  = sampleSize
        val height = sampleCount
        val sb = StringBuilder(width * 2 * height + 2)
        for (row in 0 until height) {
            val dataRow = (data as Array<ByteArray>)[row]
            for (col in 0 until width) {
                when (dataRow[col]) {
                    0.toByte() -> sb.append(" 0")
                    1.toByte() -> sb.append(" 1")
                    else       -> sb.append("  ")
                }
            }
            sb.append('\n')
        }
        return sb.toString()
    }
}
