/*
 * Builds and positions an int-valued animation. computeBounds shifts topBounds and bottomBounds by
 * offset, in a direction chosen by hasSelectedNext. createValueAnimator makes an eased int
 * animator that reports through a ValuesUpdateListener. setProgress seeks the inherited animator,
 * and does nothing while that animator is null.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

import animvalues.WormValues;

import coords.Bounds;

import pageindicator.MultiTypeHolder;

public class RatingAnimator extends AnimatorBase {

    public final WormValues animatorTimer = new WormValues();
    public int topBounds;
    public int bottomBounds;
    public int offset;
    public boolean animating;


    public RatingAnimator(MultiTypeHolder holder) {

        super(holder);
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * The outer pair and inner pair move in opposite directions: top 10, bottom 30, offset 5 with
     * hasSelectedNext true gives start 15, end 35, innerStart 5, innerEnd 25, and false gives 5,
     * 25, 15, 35.
     */
    public final Bounds computeBounds(boolean hasSelectedNext) {
        Bounds bounds = new Bounds();
        int topBounds = this.topBounds;
        int bottomBounds = this.bottomBounds;
        int offset = this.offset;
        final int rightEndValue;
        if (hasSelectedNext) {
            bounds.start = topBounds + offset;
            rightEndValue = bottomBounds + offset;
            bounds.innerStart = topBounds - offset;
            bounds.innerEnd = bottomBounds - offset;
        } else {
            bounds.start = topBounds - offset;
            rightEndValue = bottomBounds - offset;
            bounds.innerStart = topBounds + offset;
            bounds.innerEnd = bottomBounds + offset;
        }
        bounds.end = rightEndValue;
        return bounds;
    }

    @SuppressWarnings("SameParameterValue")
    public final ValueAnimator createValueAnimator(
            int fromValue,
            int toValue,
            long duration,
            boolean hasSelectedNext,
            WormValues animatorTimer) {

        ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        // The listener receives the animatorTimer parameter, which shadows the field of the same
        // name.
        animator.addUpdateListener(new ValuesUpdateListener(this, animatorTimer, hasSelectedNext));

        return animator;
    }

    public RatingAnimator setProgress(float progress) {
        if (animator == null) {
            return this;
        }

        // The animator must be an AnimatorSet of ValueAnimators, or the casts throw. Each child in
        // turn takes up to its own duration from the remaining time: total 300 with two 150 ms
        // children at progress 0.6 gives 180, so 150 then 30.
        long totalDuration = (long) (progress * duration);
        ArrayList<Animator> animators = ((AnimatorSet) animator).getChildAnimations();
        for (Animator a : animators) {
            long dr = ((ValueAnimator) a).getDuration();
            dr = (totalDuration <= dr) ? totalDuration : dr;
            ((ValueAnimator) a).setCurrentPlayTime(dr);
            totalDuration -= dr;
        }

        return this;
    }
}
