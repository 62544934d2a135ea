// Stand-in for ExoPlayer's MediaItem.DrmConfiguration under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package p3;

import android.net.Uri;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A DRM setup: b the scheme, c the licence server, d its request headers, e multi-session, f play clear content
 * without keys, g force the default licence URI, h the track types that use sessions for clear content, i the
 * offline key set id.
 */
public class w0_2 {
    public UUID b;
    public Uri c;
    public final Headers d = new Headers();
    public boolean e;
    public boolean f;
    public boolean g;
    public List<Integer> h = Collections.emptyList();
    public byte[] i;

    /** The licence request headers; getEntries() lists them. */
    public static final class Headers {
        public final Map<String, String> map = new LinkedHashMap<>();

        public Entries getEntries() {
            return new Entries(map);
        }
    }

    /** The header entries; k_4() walks them. */
    public static final class Entries {
        private final Map<String, String> map;

        Entries(Map<String, String> map) {
            this.map = map;
        }

        public Iterator<Map.Entry<String, String>> k_4() {
            return Collections.unmodifiableMap(map).entrySet().iterator();
        }
    }
}
