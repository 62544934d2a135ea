/*
 * Provides an empty accelerate-decelerate AnimatorSet and a factory for int ValueAnimators, whose
 * frames a ColorUpdateListener writes into values according to valueType. AnimatorBase.setDuration
 * only affects ValueAnimators, so timing here comes from the duration passed to each child.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import pageindicator.MultiTypeHolder;
import values.AnimationValues;

public final class WormAnimation extends AnimatorBase {
    public int toValue;
    public int toX;
    public int fromValue;
    public AnimationValues values;
    public int radius;
    public int fromX;

    @Override
    public final Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    public final ValueAnimator createValueAnimator(int from, int to, int valueType, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{from, to});
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        // values must be assigned before such an animator runs, because the listener writes into
        // it on every frame.
        valueAnimator.addUpdateListener(new ColorUpdateListener(this, valueType));
        return valueAnimator;
    }

    public WormAnimation(MultiTypeHolder indicator) {
        super(indicator);
    }
}
