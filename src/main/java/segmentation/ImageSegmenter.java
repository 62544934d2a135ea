/*
 * Runs on-device selfie segmentation through a graph runner and logs metrics for each run.
 * initialize builds and starts the GraphRunner once, and segment must come after it because
 * segment fails through checkNotNull while the runner is null. segment turns the input (a bitmap,
 * or NV21, YUV_420_888 or YV12 bytes) into a Bitmap, sends a seq_id packet carrying frameCounter,
 * runs the timed frame through the session and wraps the RawResult in a SegmentationResult. A
 * successful run, or a ValidationException from the run step, goes through logInferenceMetrics,
 * which feeds a SegmentationMetricsEvent, an aggregated log and a latency log. isFirstRun and
 * frameCounter carry state from one call to the next.
 */
package segmentation;

import app.ads.adapter.PageTransformer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.d_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhw;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhx;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzis;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzav;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzdn;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzny;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zznz;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzoa;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzob;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqo;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqu;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzsv;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztg;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzti;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztj;

import exceptions.ValidationException;

import common.LoadableResource;
import common.CategoryObserver;
import common.AdsManager;

import input.InputImage;

import util.AdLogger;
import util.ConfigDefaults;

import graph.GraphConfig;
import graph.GraphRunner;
import graph.GraphSession;
import graph.OptionValue;
import graph.TimedFrame;

import output.RawResult;

import result.SegmentationResult;

import config.SegmenterOptions;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** Selfie segmentation class that performs segmentation on a given InputImage. */
public final class ImageSegmenter extends LoadableResource {
  public static final ConfigDefaults DEFAULT_CONFIG = ConfigDefaults.DEFAULT;
  public final CategoryObserver mlKitContext;
  public final SegmenterOptions imageOptions;
  /**
   * Log metadata is derived once from the options, and the load log, the inference logs and the
   * aggregated log all attach it.
   */
  public final zzqu metadata;
  public final zztg metricsLogger;
  public final zzti latencyLogger;
  /**
   * Stays null until initialize runs, and segment fails through checkNotNull while it is still
   * null.
   */
  public GraphRunner graphRunner;
  /**
   * Stays true until the first segment call that succeeds, so metrics from runs that fail before
   * then report a first run.
   */
  public boolean isFirstRun = true;
  /**
   * Sent as the seq_id packet value with each frame. initialize raises it to 1 when it builds the
   * runner; in mode 2 each segment call raises it again, and in other modes it keeps that value.
   */
  public int frameCounter = 0;

  /**
   * Create an {@code ImageSegmenter}.
   *
   * @param options The configuration options defining {@code ImageSegmenter} behavior.
   */
  public ImageSegmenter(CategoryObserver mlKitContext, SegmenterOptions options, zztg metricsLogger) {
    this.mlKitContext = mlKitContext;
    this.imageOptions = options;
    this.metadata = AdLogger.toMetadata(options);
    this.metricsLogger = metricsLogger;
    // The latency logger is built from mlKitContext's context and kept for the whole life of this
    // segmenter.
    this.latencyLogger = zzti.zza(mlKitContext.getContext());
  }

  /**
   * Loads the segmentation graph unless it is already loaded.
   */
  @Override
  public synchronized void initialize() throws ValidationException {
    // The method is synchronized and the null check guards it, so repeated or concurrent calls
    // build the runner and log the load event only once.
    if (graphRunner == null) {
      frameCounter++;
      logLoadEvent(zzoa.ON_DEVICE_SEGMENTATION_LOAD);

      // These graph options are passed by name to the GraphConfig, together with the input and
      // output stream names.
      Map<String, OptionValue> inputOptions = new HashMap<>();
      inputOptions.put("combine_with_previous_ratio", new OptionValue(1));
      inputOptions.put("use_optimal_output_mask_size", new OptionValue(0));

      GraphConfig config = new GraphConfig(mlKitContext,
              zzav.zzh("input_frames"),
              zzav.zzh("output_frames"),
              inputOptions);

      graphRunner = new GraphRunner(config);
      // The runner is started here, and segment still starts it again whenever its session is
      // null.
      graphRunner.start();
    }
  }

  /**
   * Runs segmentation on the provided image.
   *
   * @param image an image
   * @return the segmentation result.
   */
  public SegmentationResult segment(InputImage image) throws ValidationException {
    // Monotonic start time, used for the latency that logInferenceMetrics reports.
    long startTime = SystemClock.elapsedRealtime();

    zzis conversionTrace = zzis.zze("ImageConvertNativeUtils#getRgbBuffer");
    conversionTrace.zzb();
    conversionTrace.close();
    // One microsecond timestamp serves both the seq_id packet and the TimedFrame, so both inputs
    // of a call carry the same time.
    long timestampUs = SystemClock.elapsedRealtimeNanos() / 1000L;

    // Turn the input into a bitmap; raw YUV data is encoded with d_2.L and decoded again.
    Bitmap bitmap;
    // A given bitmap takes precedence over the format field; the format branches run only when
    // bitmap is null.
    if (image.bitmap != null) {
      bitmap = d_2.K(image.bitmap, 0, image.width, image.height);
    } else {
      int format = image.format;
      if (format == -1) {
        bitmap = d_2.K(Preconditions.checkNotNull(image.bitmap), 0, image.width, image.height);
      } else if (format == 17) {
        ByteBuffer nv21Buffer = Preconditions.checkNotNull(image.byteBuffer);
        int width = image.width;
        int height = image.height;
        byte[] nv21Bytes;
        // A heap buffer whose array starts at offset 0 is used without copying; otherwise the
        // bytes from position 0 up to the limit are copied into a new array.
        if (nv21Buffer.hasArray() && nv21Buffer.arrayOffset() == 0) {
          nv21Bytes = nv21Buffer.array();
        } else {
          ((Buffer) nv21Buffer).rewind();
          int size = nv21Buffer.limit();
          nv21Bytes = new byte[size];
          nv21Buffer.get(nv21Bytes, 0, size);
        }
        // The bytes are encoded by d_2.L and decoded by BitmapFactory, so the Bitmap's size comes
        // from the decoded data rather than from image.width and image.height.
        byte[] encoded = d_2.L(nv21Bytes, width, height);
        Bitmap decoded = BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
        bitmap = d_2.K(decoded, 0, decoded.getWidth(), decoded.getHeight());
      } else if (format == 35) {
        Image.Plane[] planes = Preconditions.checkNotNull(image.planes);
        int width = image.width;
        int height = image.height;
        // NV21 needs the full Y plane plus one quarter each for the two chroma planes; a 4x2 image
        // gives ySize 8, chromaSize 2 and a 12-byte array.
        int ySize = width * height;
        int chromaSize = ySize / 4;
        byte[] nv21Bytes = new byte[chromaSize + chromaSize + ySize];
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int vPosition = vBuffer.position();
        int uLimit = uBuffer.limit();
        // Check whether the U and V planes already share the NV21 interleaved layout.
        ((Buffer) vBuffer).position(vPosition + 1);
        ((Buffer) uBuffer).limit(uLimit - 1);
        int vRemaining = vBuffer.remaining();
        int interleavedSize = (ySize + ySize) / 4;
        // After V is moved forward one byte and U is cut short by one, the two compare equal only
        // when V's bytes sit one step behind U's in shared V,U,V,U memory. For a 4x2 image
        // interleavedSize is 4, and V must have 2 bytes left after the shift.
        boolean interleaved = vRemaining == interleavedSize - 2 && vBuffer.compareTo(uBuffer) == 0;
        ((Buffer) vBuffer).position(vPosition);
        ((Buffer) uBuffer).limit(uLimit);
        if (interleaved) {
          // Y is copied first, then the first V byte at ySize, then interleavedSize-1 bytes from
          // the U buffer, which already hold the rest of the V,U run; for a 4x2 image this fills
          // indices 8 to 11.
          planes[0].getBuffer().get(nv21Bytes, 0, ySize);
          ByteBuffer interleavedBuffer = planes[1].getBuffer();
          planes[2].getBuffer().get(nv21Bytes, ySize, 1);
          interleavedBuffer.get(nv21Bytes, ySize + 1, interleavedSize - 1);
        } else {
          // Each plane is copied on its own; the start offsets put the third plane at ySize and
          // the second at ySize+1, the same V-before-U order as the interleaved copy.
          d_2.M(planes[0], width, height, nv21Bytes, 0, 1);
          d_2.M(planes[1], width, height, nv21Bytes, ySize + 1, 2);
          d_2.M(planes[2], width, height, nv21Bytes, ySize, 2);
        }
        ByteBuffer wrapped = ByteBuffer.wrap(nv21Bytes);
        int wrappedWidth = image.width;
        int wrappedHeight = image.height;
        byte[] wrappedBytes;
        if (wrapped.hasArray() && wrapped.arrayOffset() == 0) {
          wrappedBytes = wrapped.array();
        } else {
          ((Buffer) wrapped).rewind();
          int size = wrapped.limit();
          wrappedBytes = new byte[size];
          wrapped.get(wrappedBytes, 0, size);
        }
        byte[] encoded = d_2.L(wrappedBytes, wrappedWidth, wrappedHeight);
        Bitmap decoded = BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
        bitmap = d_2.K(decoded, 0, decoded.getWidth(), decoded.getHeight());
      } else if (format == 842094169) {
        ByteBuffer yv12Buffer = Preconditions.checkNotNull(image.byteBuffer);
        int width = image.width;
        int height = image.height;
        ((Buffer) yv12Buffer).rewind();
        int size = yv12Buffer.limit();
        // The YV12 buffer is split in sixths: Y takes four of them and each chroma plane takes
        // one, so a 12-byte buffer gives quarter 2 and ySize 8.
        int quarter = size / 6;
        ByteBuffer nv21Buffer = ByteBuffer.allocate(size);
        int ySize = quarter * 4;
        // Absolute puts copy the Y bytes unchanged and never move the buffer position.
        for (int index = 0; index < ySize; index++) {
          nv21Buffer.put(index, yv12Buffer.get(index));
        }
        // Interleave the V and U planes of YV12 into the VU order of NV21.
        for (int index = 0; index < quarter + quarter; index++) {
          // Even indices read from the first chroma plane at ySize and odd ones from the second
          // plane at ySize+quarter, both at offset index/2; with quarter 2 and ySize 8 the reads
          // are 8, 10, 9, 11.
          int planeStart = index % 2 * quarter + ySize;
          nv21Buffer.put(ySize + index, yv12Buffer.get(index / 2 + planeStart));
        }
        byte[] encoded = d_2.L(nv21Buffer.array(), width, height);
        Bitmap decoded = BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
        bitmap = d_2.K(decoded, 0, decoded.getWidth(), decoded.getHeight());
      } else {
        // This is thrown before the metrics block, so an unsupported format produces no inference
        // log.
        throw new ValidationException("Unsupported image format");
      }
    }
    final TimedFrame timedFrame = new TimedFrame(timestampUs, bitmap);

    // Only mode 2 advances the counter on each frame, which gives each call a new seq_id value.
    if (imageOptions.mode == 2) {
      frameCounter++;
    }
    GraphRunner graphRunner = Preconditions.checkNotNull(this.graphRunner);
    int timestampSecs = this.frameCounter;
    // A closed runner makes this call throw before any packet is created or sent.
    if (!graphRunner.closed.get()) {
      if (graphRunner.session == null) {
        graphRunner.start();
      }
      GraphSession session = Preconditions.checkNotNull(graphRunner.session);
      // The seq_id packet carries frameCounter and is sent with the same microsecond timestamp as
      // the frame.
      zzhx sequencePacket = Preconditions.checkNotNull(session.packetCreator).zzd(timestampSecs);
      try {
        Preconditions.checkNotNull(session.graph).zzc("seq_id", sequencePacket, timestampUs);
      } catch (zzhw e) {
        // On a graph error, zze is called on the packet before the error is logged and rethrown as
        // a ValidationException; this path lies outside the metrics try block, so it logs no
        // inference metrics.
        sequencePacket.zze();
        Log.e("f", "Mediapipe error: ", e);
        throw new ValidationException("Mediapipe failed with message: " + e.getMessage());
      }
    } else {
      throw new ValidationException("close() already called, can't send any more inputs.");
    }

    final RawResult protoResult;
    // Only a ValidationException from this block is logged as MEDIAPIPE_ERROR; any other exception
    // propagates without metrics.
    try {
      GraphRunner v2GraphRunner = Preconditions.checkNotNull(this.graphRunner);
      zzav<TimedFrame> frame = zzav.zzh(timedFrame);
      PageTransformer settings = new PageTransformer(29);
      if (!v2GraphRunner.closed.get()) {
        if (v2GraphRunner.session == null) {
          v2GraphRunner.start();
        }
        zzis zze = zzis.zze("MediaPipeGraphRunner#run");
        zze.zzb();
        try {
          protoResult = (RawResult) Preconditions.checkNotNull(v2GraphRunner.session).run(frame, settings);
        } catch (Throwable th) {
          try {
            zze.close();
          } catch (Throwable closeError) {
            th.addSuppressed(closeError);
          }
          throw th;
        }
        zze.close();
      } else {
        throw new ValidationException("close() already called, can't send any more inputs.");
      }

    } catch (ValidationException e) {
      logInferenceMetrics(zznz.MEDIAPIPE_ERROR, image, startTime);
      throw e;
    }

    // Update timing and metrics
    logInferenceMetrics(zznz.NO_ERROR, image, startTime);
    // isFirstRun is cleared only after the success metrics are logged, so the first successful run
    // still reports it as true.
    isFirstRun = false;

    return new SegmentationResult(protoResult);
  }

  /**
   * Logs event to {@link zztg}
   */
  public void logInferenceMetrics(zznz segmentErrorCode, InputImage image, long startTime) {
    // Latency is measured on the monotonic clock, from the start time that segment took.
    long elapsedTimeMillis = SystemClock.elapsedRealtime() - startTime;

    // This per-run event holds the segmenter and reads isFirstRun only when it builds its log.
    SegmentationMetricsEvent localLog = new SegmentationMetricsEvent(this, elapsedTimeMillis, segmentErrorCode, image);
    metricsLogger.zzf(localLog, zzoa.ON_DEVICE_SEGMENTATION_INFERENCE);
    zzdn remoteLogBuilder = new zzdn();
    remoteLogBuilder.zza(metadata);
    remoteLogBuilder.zzb(segmentErrorCode);
    remoteLogBuilder.zzc(isFirstRun);
    // isFirstRun is copied into the builder now, on the caller's thread, so the task below logs
    // this call's value.
    Object remoteLog = remoteLogBuilder
            .zzd();

    AggregatedLogBuilder aggregator = AggregatedLogBuilder.INSTANCE;
    zzoa eventType = zzoa.AGGREGATED_ON_DEVICE_SEGMENTATION;
    // The lambda captures only the effectively final locals built above and is handed to
    // AdsManager.INSTANCE.execute.
    AdsManager.INSTANCE.execute(() -> {
      metricsLogger.zzh(eventType, remoteLog, elapsedTimeMillis, aggregator);
    });
    // The latency log gets a wall-clock window that ends now and starts elapsedTimeMillis earlier;
    // with 40 ms elapsed and now at 1000, the window runs from 960 to 1000.
    long startTimeMilis = System.currentTimeMillis();
    latencyLogger.zzc(24314, segmentErrorCode.zza(), startTimeMilis - elapsedTimeMillis, startTimeMilis);
  }

  /**
   * Logs the model load event to {@link zztg}
   */
  public void logLoadEvent(zzoa eventType) {
    // Load events carry only TYPE_THICK and the options metadata, with no timing and no error
    // code.
    zzob zzobVar = new zzob();
    zzobVar.zze(zzny.TYPE_THICK);
    zzqo zzqoVar = new zzqo();
    zzqoVar.zzc(metadata);
    zzobVar.zzg(zzqoVar.zzf());
    zzsv logEvent = zztj.zzf(zzobVar);

    metricsLogger.zzd(logEvent, eventType);
  }
}
