package com.adjust.sdk;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.j_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Image-loading shortcut of the wallpaper rows: a drawable resource loaded with a disk cache strategy. */
public final class a_2 {
    private a_2() {
    }

    /** The request (a RequestBuilder) that loads drawable res through requestManager, cached by strategy. */
    public static Object p(int res, RequestManager requestManager, DiskCacheStrategy strategy) {
        return requestManager.load(Integer.valueOf(res)).diskCacheStrategy(strategy);
    }

    /** The same request through the app's request manager wrapper, as its request wrapper. */
    public static j_2<Drawable> p(int res, m_2 requestManager, DiskCacheStrategy strategy) {
        return new j_2<>(requestManager.manager.load(Integer.valueOf(res)).diskCacheStrategy(strategy));
    }

    /** Appends text to builder and returns the builder's whole text. */
    public static String m(StringBuilder builder, String text) {
        builder.append(text);
        return builder.toString();
    }
}
