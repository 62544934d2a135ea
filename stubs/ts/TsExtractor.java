// Stand-in for ExoPlayer's TS extractor (renamed package, not served): only what the app calls.
package ts;

import android.util.SparseArray;

public final class TsExtractor {
    /** The payload readers by PID. */
    public final SparseArray<Object> payloadReaders = new SparseArray<>();
    /** How many program map tables are still to be read. */
    public int remainingPmts;
}
