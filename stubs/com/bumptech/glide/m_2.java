// Stand-in for Glide's request manager under its minified name (not served under this name): only what the
// app calls, handing the work to the real Glide RequestManager.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

public final class m_2 {
    /** Options that decode the result as an animated GIF. */
    public static final RequestOptions m = RequestOptions.decodeTypeOf(GifDrawable.class).lock();

    public final RequestManager manager;

    /** The lifecycle listeners of this manager's owner. */
    public static final class Lifecycle {
        public final java.util.Set<Object> listeners = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

        /** Adds a listener (kept once). */
        public void f(Object listener) {
            listeners.add(listener);
        }
    }

    /** The lifecycle this manager listens to. */
    public final Lifecycle d = new Lifecycle();

    public m_2(RequestManager manager) {
        this.manager = manager;
    }

    /** A request that loads the given path or URL as a Drawable. */
    public j_2<Drawable> m(String path) {
        j_2<Drawable> request = new j_2<>(manager.load(path));
        request.t = this;
        return request;
    }

    /** A request that loads the given drawable resource. */
    public j_2<Drawable> l(int resourceId) {
        j_2<Drawable> request = new j_2<>(manager.load(Integer.valueOf(resourceId)));
        request.t = this;
        return request;
    }

    /** A request whose result is decoded as the given class (Drawable, Bitmap, ...). */
    @SuppressWarnings("unchecked")
    public <T> j_2<T> i(Class<T> resourceClass) {
        // The GIF drawable stand-in is decoded as Glide's GIF drawable.
        j_2<T> request = resourceClass == t0.c_2.class ? (j_2<T>) (j_2<?>) new j_2<>(manager.asGif())
                : new j_2<>(manager.as(resourceClass));
        request.t = this;
        return request;
    }
}
