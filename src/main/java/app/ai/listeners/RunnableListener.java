/*
 * Wraps a Runnable as a VideoAdListener and runs it on both video start and video end, for every
 * kind value. If the ad reports both events, the runnable runs twice, so it must tolerate repeat
 * calls.
 */
package app.ai.listeners;

import ads.VideoAdListener;

public final class RunnableListener implements VideoAdListener {
    public final int kind;

    public final Runnable runnable;

    public RunnableListener(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void onVideoEnd() {
        // Kind 0 and every other kind run the same runnable, so kind does not change the
        // behaviour.
        switch (kind) {
            case 0:
                this.runnable.run();
                break;
            default:
                this.runnable.run();
                break;
        }
    }

    @Override
    public final void onVideoStart() {
        switch (kind) {
            case 0:
                this.runnable.run();
                break;
            default:
                this.runnable.run();
                break;
        }
    }
}
