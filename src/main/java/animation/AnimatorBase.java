/*
 * Holds one Android Animator that the subclass builds during construction, plus a stored duration
 * of 350 ms by default. setDuration pushes the duration only into ValueAnimators, and start does
 * nothing while the animator is running.
 */
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import pageindicator.MultiTypeHolder;

public abstract class AnimatorBase {
    public Animator animator;
    public final MultiTypeHolder indicator;
    public long duration = 350;

    public abstract Animator createAnimator();

    public AnimatorBase(MultiTypeHolder indicator) {
        this.indicator = indicator;
        // createAnimator runs before subclass field initialisers and constructor bodies, so any
        // implementation sees subclass fields at their defaults.
        this.animator = createAnimator();
    }

    public final void setDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
    }

    public final void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }
}
