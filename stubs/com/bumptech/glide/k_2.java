// Stand-in for Glide's internal clearing view target under its obfuscated name (not served): only what the app calls.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** A target on view that only lets a request on it be cleared; it shows nothing. */
public class k_2 extends CustomViewTarget<View, Object> {
    public k_2(View view) {
        super(view);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
    }
}
