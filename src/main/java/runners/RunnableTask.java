package runners;

import android.app.Activity;

/** A small UI step chosen by kind; kind 6: a subscription was bought, the paywall (target) closes. */
public final class RunnableTask implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((Activity) target).finish();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
