// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package p3;

import java.io.IOException;

/** A parse failure in malformed media. */
public class s1_2 extends IOException {
    public s1_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static s1_2 a(String message, Throwable cause) {
        return new s1_2(message, cause);
    }
}
