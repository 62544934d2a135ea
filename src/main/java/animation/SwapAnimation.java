/*
 * Seeks the AnimatorSet in the inherited animator field by positioning each ValueAnimator child on
 * its own timeline; setProgress delegates to this.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import pageindicator.MultiTypeHolder;
import values.SwapValues;

public final class SwapAnimation extends RatingAnimator {

   @Override
   public final RatingAnimator setProgress(float progress) {
      this.applyProgress(progress);
      return this;
   }

   public final void applyProgress(float progress) {
      if (this.animator != null) {
         long playTime = (long)(progress * (float)this.duration);
         int count = ((AnimatorSet)this.animator).getChildAnimations().size();

         for(int i = 0; i < count; ++i) {
            ValueAnimator child = (ValueAnimator)((AnimatorSet)this.animator).getChildAnimations().get(i);
            // Child time is play time minus start delay, clamped to the child's duration. At 350
            // ms and progress 0.6, play time 210 puts a 175 ms child delayed 100 ms at 110.
            long childTime = playTime - child.getStartDelay();
            long childDuration = child.getDuration();
            if (childTime > childDuration) {
               childTime = childDuration;
            } else if (childTime < 0L) {
               childTime = 0L;
            }

            // The last child is not moved at time 0, so it keeps its current values until its
            // delay passes. Children without holders are skipped.
            if ((i != count - 1 || childTime > 0L) && child.getValues() != null && child.getValues().length > 0) {
               child.setCurrentPlayTime(childTime);
            }
         }
      }

   }

   public SwapValues values;

   public SwapAnimation(MultiTypeHolder indicator) {
      super(indicator);
   }
}
