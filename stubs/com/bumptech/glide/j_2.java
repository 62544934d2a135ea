// Stand-in for Glide's request builder under its minified name (not served under this name): only what the app
// calls, handing the work to the real Glide RequestBuilder.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public final class j_2<T> {
    public RequestBuilder<T> builder;
    /** The request manager that made this request. */
    public m_2 t;

    public j_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** Sets what to load (a File, Uri, path, resource id, ...). */
    public j_2<T> F(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** Adds a listener told when the load succeeds or fails. */
    @SuppressWarnings("unchecked")
    public j_2<T> D(RequestListener<?> listener) {
        builder = builder.listener((RequestListener<T>) listener);
        return this;
    }

    /** Sets how the loaded data and result are kept in the disk cache. */
    public j_2<T> e(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    /** Applies the given request options, as a. */
    public j_2<T> e(BaseRequestOptions<?> options) {
        return a(options);
    }

    /** Scales the image to fit inside the target view, keeping its aspect ratio. */
    public j_2<T> q() {
        builder = builder.fitCenter();
        return this;
    }

    /** Applies the given request options (decode type, transformations, ...). */
    public j_2<T> a(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    /** Sets a resource id (drawable or raw) to load. */
    public j_2<T> E(Integer resourceId) {
        builder = builder.load(resourceId);
        return this;
    }

    /** Starts the load into the target; options is the request whose settings are used (this one). */
    @SuppressWarnings("unchecked")
    public Target<?> C(Target<?> target, j_2<?> options) {
        return ((RequestBuilder<T>) options.builder).into((Target<T>) target);
    }

    /** Starts the load into the view. */
    public ViewTarget<ImageView, T> B(ImageView view) {
        return builder.into(view);
    }

    /** Scales the image to fill the target view, cropping what falls outside. */
    public j_2<T> b() {
        builder = builder.centerCrop();
        return this;
    }

    /** Sets the drawable shown while the load runs. */
    public j_2<T> j(int placeholderId) {
        builder = builder.placeholder(placeholderId);
        return this;
    }
}
