/*
 * Builds a 350 ms accelerate-decelerate ValueAnimator whose update listener depends on type, and
 * supplies ARGB property holders between startColor and endColor plus seeking by progress.
 * Subclasses replace the animator and add holders. setProgress has no effect until holders are set
 * on the animator.
 */
package animation;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.IndexedUpdateListener;
import model.AnimationConfig;
import pageindicator.MultiTypeHolder;
import values.ColorValues;

public class ColorAnimation extends AnimatorBase {
    public int startColor;
    public AnimationConfig config;
    public int endColor;

    public ColorAnimation(MultiTypeHolder indicator) {
        super(indicator);
        // type was already 0 by default while the base constructor ran, so the color animator
        // built there matches, and no rebuild is needed.
        this.type = 0;
        this.config = new ColorValues();
    }

    public ColorAnimation(MultiTypeHolder indicator, int type) {
        super(indicator);
        this.type = type;
        // the base constructor built the animator before the type was set
        this.animator = createAnimator();
    }

    @Override
    public Animator createAnimator() {
        // Type 0 gives the color animator, type 1 an animator with listener index 4, and any other
        // value index 5. All three use 350 ms, which matches the base default duration.
        switch (this.type) {
            case 0:
                return this.createColorAnimator();
            case 1:
                {
                    ValueAnimator animator = new ValueAnimator();
                    animator.setDuration(350);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(new IndexedUpdateListener(this, 4));
                    return animator;
                }
            default:
                {
                    ValueAnimator animator = new ValueAnimator();
                    animator.setDuration(350);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(new IndexedUpdateListener(this, 5));
                    return animator;
                }
        }
    }

    public ValueAnimator createColorAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new IndexedUpdateListener(this, 1));
        return animator;
    }

    /**
     * Reverse swaps the endpoints and uses its own property name, so one animator can carry both
     * directions as separate values. ArgbEvaluator interpolates each channel, so halfway from
     * opaque black to opaque white is mid grey.
     */
    public PropertyValuesHolder getColorHolder(boolean reverse) {
        int from;
        int to;
        String propertyName;
        if (reverse) {
            from = this.endColor;
            to = this.startColor;
            propertyName = "ANIMATION_COLOR_REVERSE";
        } else {
            from = this.startColor;
            to = this.endColor;
            propertyName = "ANIMATION_COLOR";
        }

        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, from, to);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    public AnimatorBase setProgress(float progress) {
        if (this.animator != null) {
            // Maps progress onto the stored duration: 0.5 with 350 ms seeks to 175 ms. The
            // animator must be a ValueAnimator, and seeking is skipped until it has holders.
            long playTime = (long)(progress * (float)this.duration);
            if ((((ValueAnimator)this.animator).getValues() != null) && (((ValueAnimator)this.animator).getValues().length > 0)) {
                ((ValueAnimator)this.animator).setCurrentPlayTime(playTime);
            }
        }

        return this;
    }

    public final int type;
}
