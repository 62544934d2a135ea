package app.delegate;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/** The audio renderer's side that reports events; G0 hands them to the listener on the listener's thread. */
public class k0_2 {
    public final EventDispatcher G0;

    public k0_2(Handler handler, AudioRendererEventListener listener) {
        this.G0 = new EventDispatcher(handler, listener);
    }

    /** Posts events to listener b on handler a; without a handler nothing is posted. */
    public static final class EventDispatcher {
        public final Handler a;
        public final AudioRendererEventListener b;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.a = handler;
            this.b = listener;
        }
    }
}
