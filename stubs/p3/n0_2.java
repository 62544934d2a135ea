// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package p3;

import java.util.List;

/** A media format builder: k is the sample MIME type, c the language, C the accessibility channel, m the initialization data. */
public class n0_2 {
    public String k;
    public String c;
    public int C = -1;
    public List<byte[]> m;
}
