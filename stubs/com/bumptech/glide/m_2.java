// Stand-in for Glide's request manager under its minified name (not served under this name): only what the
// app calls, handing the work to the real Glide RequestManager.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public final class m_2 {
    public final RequestManager manager;

    public m_2(RequestManager manager) {
        this.manager = manager;
    }

    /** A request that loads the given path or URL as a Drawable. */
    public j_2<Drawable> m(String path) {
        return new j_2<>(manager.load(path));
    }

    /** A request whose result is decoded as the given class (Drawable, Bitmap, ...). */
    public <T> j_2<T> i(Class<T> resourceClass) {
        return new j_2<>(manager.as(resourceClass));
    }
}
