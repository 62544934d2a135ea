package common;

import android.animation.ValueAnimator;

import animation.ColorAnimation;
import animation.ScaleAnimation;
import pageindicator.MultiTypeHolder;
import values.ColorValues;
import values.ScaleValues;

/**
 * Update listener of the color animations; index picks what each frame writes. 1: the two colors
 * into the animation's config; 3: the two colors and the two sizes into a ScaleAnimation's
 * scaleValues; 4 and 5 (the typed color animations, which have no config): the animated value
 * itself. The values written are then handed to the indicator.
 */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorAnimation owner;
    public final int index;

    public IndexedUpdateListener(ColorAnimation owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Object values;
        switch (index) {
            case 1: {
                ColorValues colors = (ColorValues) owner.config;
                writeColors(animator, colors);
                values = colors;
                break;
            }
            case 3: {
                ScaleValues scale = ((ScaleAnimation) owner).scaleValues;
                writeColors(animator, scale);
                scale.size = intValue(animator, "ANIMATION_SCALE", scale.size);
                scale.sizeReverse = intValue(animator, "ANIMATION_SCALE_REVERSE", scale.sizeReverse);
                values = scale;
                break;
            }
            default:
                values = animator.getAnimatedValue();
                break;
        }
        MultiTypeHolder indicator = owner.indicator;
        if (indicator != null) {
            indicator.onValueUpdated(values);
        }
    }

    private static void writeColors(ValueAnimator animator, ColorValues colors) {
        colors.color = intValue(animator, "ANIMATION_COLOR", colors.color);
        colors.colorReverse = intValue(animator, "ANIMATION_COLOR_REVERSE", colors.colorReverse);
    }

    /** The animated value of the named holder; current when the animator has no such holder yet. */
    private static int intValue(ValueAnimator animator, String name, int current) {
        Object value = animator.getAnimatedValue(name);
        return value instanceof Integer ? (Integer) value : current;
    }
}
