// Stand-in for ExoPlayer's TS program map table reader (renamed package, not served): only what the app calls.
package pmt;

import ts.TsExtractor;

public final class PmtReader {
    public final TsExtractor extractor;
    /** The PID the table is carried on. */
    public final int pid;

    public PmtReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
