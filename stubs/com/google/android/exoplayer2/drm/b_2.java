// Stand-in for an ExoPlayer internal type (obfuscated name), only what app/ai/listeners/CallbackRunnable.kt uses.
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import drmsession.DrmSessionRequest;
import media.BufferProvider;

/** A DRM session manager: hands out sessions on its playback looper while it is prepared. */
public class b_2 {
    /** A session handed out by e. */
    public static final class Session {
        public final Looper looper;
        public final Object mediaPeriodId;
        public final BufferProvider format;
        public final boolean placeholder;

        Session(Looper looper, Object mediaPeriodId, BufferProvider format, boolean placeholder) {
            this.looper = looper;
            this.mediaPeriodId = mediaPeriodId;
            this.format = format;
            this.placeholder = placeholder;
        }
    }

    /** How many prepare calls are outstanding; sessions are acquired only while it is nonzero. */
    public int p;
    /** The playback looper sessions are bound to. */
    public Looper t;
    /** The requests that hold an acquired session. */
    public final Set<DrmSessionRequest> n = new HashSet<>();

    public Session e(Looper looper, Object mediaPeriodId, @Nullable BufferProvider format, boolean placeholder) {
        if (t == null) {
            t = looper;
        }
        return new Session(looper, mediaPeriodId, format, placeholder);
    }
}
