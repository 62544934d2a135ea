package com.google.android.gms.internal.ads;

import android.media.metrics.PlaybackStateEvent;

/** The app's own shared helper (R8-merged under this name): j starts a playback state event. */
public final class a_2 {
    private a_2() {
    }

    public static PlaybackStateEvent.Builder j() {
        return new PlaybackStateEvent.Builder();
    }
}
