// Stand-in for ExoPlayer's TS section reader (renamed package, not served): only what the app calls.
package ts;

import pmt.PmtReader;

public final class SectionReader {
    /** The reader the sections are handed to. */
    public final PmtReader reader;

    public SectionReader(PmtReader reader) {
        this.reader = reader;
    }
}
