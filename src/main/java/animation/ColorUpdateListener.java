package animation;

import android.animation.ValueAnimator;

import com.adcolony.sdk.t_2;

import pageindicator.MultiTypeHolder;
import values.AnimationValues;

/**
 * Writes each frame's integer value into the owner's values and passes them to the indicator.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final WormAnimation owner;
   public final int valueType;

   public ColorUpdateListener(WormAnimation owner, int valueType) {
      this.owner = owner;
      this.valueType = valueType;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      WormAnimation owner = this.owner;
      int value = ((Integer)animator.getAnimatedValue()).intValue();
      // Mapped index 0 writes color, 1 writes reverseColor and 2 writes alpha. Any other index
      // writes nothing but still notifies the indicator.
      int typeIndex = t_2.d(this.valueType);
      AnimationValues values = owner.values;
      if (typeIndex != 0) {
         if (typeIndex != 1) {
            if (typeIndex == 2) {
               values.alpha = value;
            }
         } else {
            values.reverseColor = value;
         }
      } else {
         values.color = value;
      }

      MultiTypeHolder indicator = owner.indicator;
      if (indicator != null) {
         indicator.onValueUpdated(values);
      }
   }
}
