// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import android.os.Looper;

/** The player, used only from the thread it was made on. */
public class PlayerImpl implements Player {
    public final Looper applicationLooper;
    public PlaybackInfo playbackInfo = new PlaybackInfo();

    public PlayerImpl(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    @Override
    public int getPlaybackState() {
        verifyApplicationThread();
        return playbackInfo.playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        verifyApplicationThread();
        return playbackInfo.playWhenReady;
    }
}
