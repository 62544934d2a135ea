/*
 * Reverses the parent's scale direction: the forward holder shrinks from size to size times
 * scaleFactor, and the reverse holder grows back. With size 20 and factor 0.5, forward runs 20 to
 * 10 and reverse 10 to 20. Colors and the animator come unchanged from ScaleAnimation.
 */
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import pageindicator.MultiTypeHolder;

public final class ScaleDownAnimation extends ScaleAnimation {

   @Override
   public final PropertyValuesHolder getScaleHolder(boolean reverse) {
      String propertyName;
      int fullSize;
      int scaledSize;
      if (reverse) {
         fullSize = this.size;
         scaledSize = (int)((float)fullSize * this.scaleFactor);
         propertyName = "ANIMATION_SCALE_REVERSE";
      } else {
         scaledSize = this.size;
         fullSize = (int)((float)scaledSize * this.scaleFactor);
         propertyName = "ANIMATION_SCALE";
      }

      PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, scaledSize, fullSize);
      holder.setEvaluator(new IntEvaluator());
      return holder;
   }


   public ScaleDownAnimation(MultiTypeHolder indicator) {
      super(indicator);
   }
}
