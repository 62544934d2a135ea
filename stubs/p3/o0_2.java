// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package p3;

import java.util.Collections;
import java.util.List;

/** A media format, built from n0_2. */
public class o0_2 {
    public final String sampleMimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public o0_2(n0_2 builder) {
        this.sampleMimeType = builder.k;
        this.language = builder.c;
        this.accessibilityChannel = builder.C;
        this.initializationData = builder.m == null ? Collections.<byte[]>emptyList() : builder.m;
    }
}
