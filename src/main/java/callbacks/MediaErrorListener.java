/*
 * Routes MediaPlayer errors to one of two static handlers and casts the untyped target to suit:
 * selector 0 uses L8.a and any other value uses o0_2.b.
 */
package callbacks;

import android.media.MediaPlayer;

import com.inmobi.media.L8;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int selector;
    public final Object target;

    public MediaErrorListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override public final boolean onError(MediaPlayer player, int what, int extra) {
        switch (selector) {
            // The handler's result becomes onError's return value, and a false return makes
            // MediaPlayer go on to call its completion listener.
            case 0: return L8.a((L8) target, player, what, extra);
            default: return com.chartboost.sdk.impl.o0_2.b(
                    (com.chartboost.sdk.impl.o0_2) target, player, what, extra);
        }
    }
}
