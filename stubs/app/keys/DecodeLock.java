// Stand-in for an image-loader cache key interface (Glide's Key under another name; not served under this name):
// only what the app calls.
package app.keys;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface DecodeLock {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
