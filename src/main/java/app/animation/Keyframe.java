/*
 * Holds one animation keyframe: start and end values, an optional interpolator and a frame range.
 * It also caches progress positions derived from a Composition's frame span. getStartProgress and
 * getEndProgress map frames onto the composition's 0..1 progress and store the result in public
 * fields. The single-value constructor makes a keyframe with no composition that spans progress 0
 * to 1 and has no interpolator.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import animation.Composition;

public class Keyframe {

  @Nullable
  public final Composition composition;
  @Nullable public final Object startValue;
  @Nullable public Object endValue;
  @Nullable public final Interpolator interpolator;
  public final float startFrame;
  @Nullable public Float endFrame;

  /**
   * Float.MIN_VALUE marks a progress that has not been computed yet; it is the smallest positive
   * float, so a real result of 0 is still cached.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public float startValueFloat = -3987645.8f;
  public float endValueFloat = -3987645.8f;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;
  public PointF pathStartPoint = null;
  public PointF pathEndPoint = null;

  public Keyframe(Composition composition, @Nullable Object startValue, @Nullable Object endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * With no composition and no interpolator, this keyframe holds the same value at both ends,
   * reports progress 0 to 1, and isStatic returns true.
   */
  public Keyframe(@Nullable Object value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * The start frame becomes a fraction of the composition's span and is computed once. For a
   * composition from frame 0 to 100 and a startFrame of 25, the result is 0.25.
   */
  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.startFrame)
          / (composition.endFrame - composition.startFrame);
    }
    return startProgress;
  }

  /**
   * A null endFrame extends the keyframe to the end, 1. Otherwise the frame length is added as a
   * fraction: startFrame 25 and endFrame 75 in a 0 to 100 composition give 0.25 + 50/100 = 0.75.
   */
  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        endProgress = getStartProgress()
            + ((endFrame - startFrame) / (composition.endFrame - composition.startFrame));
      }
    }
    return endProgress;
  }

  /**
   * Whether this keyframe has no interpolator.
   */
  @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "SimplifiableIfStatement"})
  public final boolean isStatic() {
    return interpolator == null;
  }

  @Override
  public final String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
