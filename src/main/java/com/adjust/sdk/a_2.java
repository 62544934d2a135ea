package com.adjust.sdk;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Image-loading shortcut of the wallpaper rows: a drawable resource loaded with a disk cache strategy. */
public final class a_2 {
    private a_2() {
    }

    /** The request (a RequestBuilder) that loads drawable res through requestManager, cached by strategy. */
    public static Object p(int res, RequestManager requestManager, DiskCacheStrategy strategy) {
        return requestManager.load(Integer.valueOf(res)).diskCacheStrategy(strategy);
    }
}
