package app.transform;

import engine.Resource;
import load.TranscodeOptions;

/**
 * Interface for classes that convert a resource into another resource.
 */
public interface ValueTransformer {
  /**
   * Transform the given {@link Resource}.
   *
   * @param toTransform Value to transform.
   * @param options  Options.
   */
  Resource transform(Resource toTransform, TranscodeOptions options);
}
