// Stand-in for an ExoPlayer internal type (obfuscated name), only what app/ai/listeners/CallbackRunnable.kt and
// types/support/MultiTypeHolder.kt use.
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
    /** The sessions it holds open. */
    public final java.util.List<Object> m = new java.util.ArrayList<>();
    /** The offline licence key set id sessions are opened with, or null. */
    @Nullable public byte[] v;

    public final java.util.UUID uuid;
    public final com.adcolony.sdk.x2 callback;
    public final java.util.HashMap<?, ?> keyRequestParameters;
    public final boolean multiSession;
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final i5.a0_2 loadErrorHandlingPolicy;

    public b_2(java.util.UUID uuid, com.adcolony.sdk.x2 callback, java.util.HashMap<?, ?> keyRequestParameters,
               boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys,
               i5.a0_2 loadErrorHandlingPolicy) {
        this.uuid = uuid;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = useDrmSessionsForClearContentTrackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    public Session e(Looper looper, Object mediaPeriodId, @Nullable BufferProvider format, boolean placeholder) {
        if (t == null) {
            t = looper;
        }
        return new Session(looper, mediaPeriodId, format, placeholder);
    }
}
