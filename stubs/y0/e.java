// Stand-in for Glide's preload target under its minified name (Glide internals, not served under this name): only
// what the app calls. A load into it only fills Glide's caches; the result is then released.
package y0;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.m_2;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class e extends CustomTarget<Object> {
    public final m_2 manager;

    public e(m_2 manager) {
        this.manager = manager;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        // A target cannot be cleared from inside its own callback, so the release is posted.
        new Handler(Looper.getMainLooper()).post(() -> manager.manager.clear(this));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
