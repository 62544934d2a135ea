// Stand-in for a Guava internal type (obfuscated name: charsets), only the members that
// app/media2/EventDispatcher.kt calls.
package v6;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class e {
    public static final Charset c = StandardCharsets.UTF_8;
}
