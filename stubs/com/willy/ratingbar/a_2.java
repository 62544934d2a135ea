// Stand-in for SimpleRatingBar's base rating bar (com.willy.ratingbar, not served), under the name the app calls:
// holds the rating and tells the change listener (de.a_2) when the user changes it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class a_2 extends LinearLayout {
    private de.a_2 ratingChangeListener;

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(de.a_2 listener) {
        ratingChangeListener = listener;
    }

    protected void notifyRatingChanged(float rating, boolean fromUser) {
        if (ratingChangeListener != null) {
            ratingChangeListener.c(this, rating, fromUser);
        }
    }
}
