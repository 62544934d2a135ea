package androidx.constraintlayout.helper.widget;

import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.SplashRunnable;

import app.media2.EventDispatcher;

/**
 * The app's UI-thread step, chosen by kind. Kind 22: the splash's content fetch failed, so the splash goes on
 * without fresh content (NEED_UPDATE stays set for the next start).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                SplashActivity splashActivity = (SplashActivity) ((EventDispatcher) target).getTarget();
                splashActivity.handler.post(new SplashRunnable(splashActivity, 0));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
