/*
 * Adapts Glide's CustomTarget callbacks to three abstract methods: a loaded resource goes to a, a
 * cleared load to d, and a failure to h. The Transition argument is dropped, so subclasses never
 * animate a resource's arrival.
 */
package y0;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target whose subclasses take the resource (a), the clearing (d) and the failure (h) by short names.
 */
public abstract class b_2<T> extends CustomTarget<T> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public abstract void a(@NonNull T resource);

    public abstract void d(@Nullable Drawable placeholder);

    public abstract void h(@Nullable Drawable errorDrawable);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        a(resource);
    }

    /**
     * Glide calls this when the request is cleared or its target is recycled, so d must stop using
     * any resource it was given before.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        d(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        h(errorDrawable);
    }
}
