/*
 * Callback receiving an a_2, its new rating and a fromUser flag.
 */
package oblelia;

import com.willy.ratingbar.a_2;

public interface OnRatingChangeListener {
    void onRatingChanged(a_2 ratingBar, float rating, boolean fromUser);
}
