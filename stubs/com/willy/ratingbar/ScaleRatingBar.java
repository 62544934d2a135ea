// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar, not served): only what the app calls.
// A row of five stars; touching a star sets the rating to it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends a_2 {
    private static final int STARS = 5;
    private int emptyDrawableRes = android.R.drawable.star_big_off;
    private int filledDrawableRes = android.R.drawable.star_big_on;
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showStars();
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawableRes = res;
        showStars();
    }

    public void setFilledDrawableRes(int res) {
        filledDrawableRes = res;
        showStars();
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(STARS, rating));
        showStars();
    }

    public float getRating() {
        return rating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE
                || event.getActionMasked() == MotionEvent.ACTION_UP) {
            float touched = (float) Math.ceil(event.getX() * STARS / getWidth());
            if (touched != rating) {
                setRating(touched);
                notifyRatingChanged(rating, true);
            }
        }
        return true;
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating) ? filledDrawableRes : emptyDrawableRes);
        }
    }
}
