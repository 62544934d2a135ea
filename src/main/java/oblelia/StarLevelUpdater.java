/*
 * Runnable that fills one StarView from a rating and can pulse it. The star whose index equals
 * value gets a partial fill, and any other star is drawn full. A star whose index equals the
 * rating exactly also plays both scale animations. All inputs are fixed at construction.
 */
package oblelia;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorberia.wallpaper.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class StarLevelUpdater implements Runnable {
  public final ScaleRatingBar ratingBar;
  public final int index;
  public final double value;
  public final StarView starView;
  public final float rating;

  public StarLevelUpdater(ScaleRatingBar ratingBar, int index, double value, StarView starView, float rating) {
    this.ratingBar = ratingBar;
    this.index = index;
    this.value = value;
    this.starView = starView;
    this.rating = rating;
  }

  @Override
  public final void run() {
    int level;
    if ((double) index == value) {
      // The fractional part is scaled to the 0 to 10000 level range: rating 3.25 gives 2500, so
      // the foreground gets 2500 and the background 7500.
      level = (int) ((rating % (float) 1) * (float) 10000);
      // A whole rating has fraction 0, and this turns it into a full star rather than an empty
      // one.
      if (level == 0) {
        level = 10000;
      }

      starView.foreground.setImageLevel(level);
      starView.background.setImageLevel(10000 - level);
    } else {
      starView.foreground.setImageLevel(10000);
      starView.background.setImageLevel(0);
    }

    // This is an exact float comparison, so only whole ratings can match.
    if ((float) index == rating) {
      Context context = ratingBar.getContext();
      Animation scaleUp = AnimationUtils.loadAnimation(context, R.anim.scale_up);
      Animation scaleDown = AnimationUtils.loadAnimation(context, R.anim.scale_down);
      starView.startAnimation(scaleUp);
      starView.startAnimation(scaleDown);
    }

  }
}
