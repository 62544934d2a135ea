// Stand-in for ExoPlayer's binary-search timestamp seeker (renamed package, not served): only what the app calls.
package extractor;

import java.io.IOException;

public interface TimestampSeeker {
    TimestampSearchResult searchForTimestamp(InputSource input, long targetTimestamp) throws IOException;

    void resetBuffer();
}
