/*
 * Extends the color animation with size interpolation. One animator carries four int holders:
 * color and reverse color from ColorAnimation, plus scale and reverse scale from here.
 * updateValues rebuilds them only when an input changed, and each frame goes to an update listener
 * with index 3.
 */
package animation;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.IndexedUpdateListener;
import pageindicator.MultiTypeHolder;
import values.ScaleValues;

public class ScaleAnimation extends ColorAnimation {
    public final ScaleValues scaleValues = new ScaleValues();
    public int size;
    public float scaleFactor;

    public ScaleAnimation(MultiTypeHolder indicator) {
        // The inherited constructor calls the overriding createAnimator, so the animator uses
        // index 3 from the start. scaleValues is still null during that call.
        super(indicator);
    }

    @Override
    public final Animator createAnimator() {
        return this.createColorAnimator();
    }

    @Override
    public final ValueAnimator createColorAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new IndexedUpdateListener(this, 3));
        return valueAnimator;
    }

    /**
     * Forward grows from size times scaleFactor up to size, and reverse shrinks from size to that
     * product. The float product is truncated, so size 21 with factor 0.7 gives 14, and the
     * forward holder runs from 14 to 21.
     */
    public PropertyValuesHolder getScaleHolder(boolean reverse) {
        int from = 0;
        int to = 0;
        String propertyName = null;
        if (reverse) {
            from = this.size;
            to = (int) ((float) from * this.scaleFactor);
            propertyName = "ANIMATION_SCALE_REVERSE";
        } else {
            to = this.size;
            from = (int) ((float) to * this.scaleFactor);
            propertyName = "ANIMATION_SCALE";
        }

        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    public final void updateValues(int start, float scale, int end, int _size) {
        // Without an animator nothing is stored at all, and unchanged inputs skip the rebuild.
        // Parameter order is start color, scale factor, end color, size.
        if (super.animator != null) {
            if (super.startColor != start
                    || super.endColor != end
                    || this.size != _size
                    || this.scaleFactor != scale) {
                super.startColor = start;
                super.endColor = end;
                this.size = _size;
                this.scaleFactor = scale;
                PropertyValuesHolder[] holders = new PropertyValuesHolder[]{
                        this.getColorHolder(false),
                        this.getColorHolder(true),
                        this.getScaleHolder(false),
                        this.getScaleHolder(true)
                };
                ((ValueAnimator) super.animator).setValues(holders);
            }
        }
    }
}
