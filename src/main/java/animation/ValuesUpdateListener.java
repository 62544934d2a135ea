/*
 * Writes each int frame into the head or tail of a WormValues shared with the owner, then passes
 * those values to the owner's indicator when there is one.
 */
package animation;

import android.animation.ValueAnimator;

import pageindicator.MultiTypeHolder;
import values.WormValues;

public final class ValuesUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final RatingAnimator owner;
   public final boolean reverse;
   public final WormValues values;

   public ValuesUpdateListener(RatingAnimator owner, WormValues values, boolean reverse) {
      this.owner = owner;
      this.values = values;
      this.reverse = reverse;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      RatingAnimator owner = this.owner;
      int value = ((Integer)animator.getAnimatedValue()).intValue();
      boolean animating = owner.animating;
      WormValues values = this.values;
      boolean reverse = this.reverse;
      // The owner's animating flag swaps the mapping. When true, a forward listener sets tail and
      // a reverse one sets head; when false, forward sets head and reverse sets tail.
      if (animating) {
         if (!reverse) {
            values.tail = value;
         } else {
            values.head = value;
         }
      } else if (!reverse) {
         values.head = value;
      } else {
         values.tail = value;
      }

      MultiTypeHolder indicator = owner.indicator;
      if (indicator != null) {
         indicator.onValueUpdated(values);
      }
   }
}
