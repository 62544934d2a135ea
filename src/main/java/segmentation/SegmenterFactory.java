/*
 * Creates a new ImageSegmenter for each options object. All of them share the CategoryObserver
 * given at construction, and each gets a metrics logger from zztr.zzb with the segmentation-selfie
 * name.
 */
package segmentation;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztr;

import common.CategoryObserver;
import common.InstanceFactory;

import config.SegmenterOptions;

/** Factory to create selfie segmenter {@link ImageSegmenter} instances. */
public final class SegmenterFactory extends InstanceFactory {
  public final CategoryObserver mlKitContext;

  public SegmenterFactory(CategoryObserver mlKitContext) {
    this.mlKitContext = mlKitContext;
  }

  @Override
  public Object create(Object segmenterOptions) {
    // An argument that is not a SegmenterOptions fails here with a ClassCastException.
    SegmenterOptions options = (SegmenterOptions) segmenterOptions;
    Object defaultConfig = ImageSegmenter.DEFAULT_CONFIG;
    return new ImageSegmenter(
            mlKitContext,
            options,
            zztr.zzb("segmentation-selfie"));
  }
}
