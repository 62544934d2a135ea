/*
 * Builds the log event for one segmentation run from a segmenter, a measured latency, an error
 * code and the input frame, all stored at construction. zza combines the latency, the error code
 * and the segmenter's isFirstRun with an image record, which gives the frame's format and an
 * estimated byte size. It then adds the segmenter's metadata and wraps everything through
 * zztj.zzf.
 */
package segmentation;


import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zznf;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzng;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zznm;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzny;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zznz;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzob;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqo;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzsv;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztf;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztj;

import input.InputImage;


/** Builds the log event for a single segmentation run. */
public final class SegmentationMetricsEvent implements zztf {
  public final ImageSegmenter segmenter;
  public final long latencyMs;
  public final zznz errorCode;
  public final InputImage frame;

  public SegmentationMetricsEvent(ImageSegmenter segmenter, long latencyMs, zznz errorCode, InputImage frame) {
    this.segmenter = segmenter;
    this.latencyMs = latencyMs;
    this.errorCode = errorCode;
    this.frame = frame;
  }

  @Override
  public zzsv zza() {
    ImageSegmenter segmenter = this.segmenter;
    long duration = this.latencyMs;
    zznz errorCode = this.errorCode;
    InputImage frame = this.frame;
    // Calling getClass here forces a NullPointerException when the segmenter is null.
    segmenter.getClass();
    zzob zzobVar = new zzob();
    zzobVar.zze(zzny.TYPE_THICK);
    zzqo zzqoVar = new zzqo();
    zznm zznmVar = new zznm();
    zznmVar.zzc(duration);
    zznmVar.zzd(errorCode);
    // isFirstRun is read when zza runs, so it reflects the segmenter's state at that moment rather
    // than at construction.
    zznmVar.zze(segmenter.isFirstRun);
    zznmVar.zza(true);
    zznmVar.zzb(true);
    zzqoVar.zze(zznmVar.zzf());

    ImageSegmenter.DEFAULT_CONFIG.getClass();
    int mediaType = frame.format;
    // Size depends on the format: a bitmap uses its allocation byte count, NV21 and YV12 use the
    // buffer limit, and YUV_420_888 uses the Y plane limit times 3/2 (a 307200-byte Y plane gives
    // 460800). Any other format gives 0.
    int imageSize = mediaType == -1 ? Preconditions.checkNotNull(frame.bitmap).getAllocationByteCount() :
            mediaType == 17 || mediaType == 842094169 ? Preconditions.checkNotNull(frame.byteBuffer).limit() :
            mediaType == 35 ? Preconditions.checkNotNull(frame.planes)[0].getBuffer().limit() * 3 / 2 :
            0;
    zznf zznfVar = new zznf();
    // Format codes map to the log enum; 16 maps to NV16 while its size above is 0, and any
    // unlisted code maps to UNKNOWN_FORMAT.
    zznfVar.zza(mediaType == -1 ? zzng.BITMAP :
            mediaType == 35 ? zzng.YUV_420_888 :
            mediaType == 842094169 ? zzng.YV12 :
            mediaType == 16 ? zzng.NV16 :
            mediaType == 17 ? zzng.NV21 :
            zzng.UNKNOWN_FORMAT);
    zznfVar.zzb(imageSize);
    zzqoVar.zzd(zznfVar.zzd());
    zzqoVar.zzc(segmenter.metadata);
    zzobVar.zzg(zzqoVar.zzf());
    return zztj.zzf(zzobVar);
  }
}
