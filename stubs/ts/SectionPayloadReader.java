// Stand-in for ExoPlayer's TS section payload reader (renamed package, not served): only what the app calls.
package ts;

import extractor.ExtractorOutput;
import util.ParsableByteArray;
import util.TimestampAdjuster;

public interface SectionPayloadReader {
    void initialize(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    /** Reads one complete section, positioned after its pointer field. */
    void consume(ParsableByteArray sectionData);
}
