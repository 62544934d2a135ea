// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import com.google.android.exoplayer2.C;

import java.util.UUID;

/** The DRM scheme ids the player knows. */
public final class DrmUuids {
    public static final UUID widevineUuid = C.WIDEVINE_UUID;
    public static final UUID playReadyUuid = C.PLAYREADY_UUID;
    public static final UUID clearKeyUuid = C.CLEARKEY_UUID;

    private DrmUuids() {
    }
}
