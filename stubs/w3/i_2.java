// Stand-in for ExoPlayer's DefaultExtractorsFactory under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package w3;

import com.google.android.exoplayer2.util.FileTypes;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Extractors by file type; b is the order in which the file types are tried. */
public class i_2 {
    public static final int[] b = {
            FileTypes.FLV, FileTypes.FLAC, FileTypes.WAV, FileTypes.MP4, FileTypes.AMR, FileTypes.PS, FileTypes.OGG,
            FileTypes.TS, FileTypes.MATROSKA, FileTypes.ADTS, FileTypes.AC3, FileTypes.AC4, FileTypes.MP3,
            FileTypes.AVI, FileTypes.MIDI, FileTypes.JPEG};

    private final Map<Integer, List<k_2>> byType;

    public i_2(Map<Integer, List<k_2>> byType) {
        this.byType = byType;
    }

    /** Adds the extractors of fileType to out. */
    public void a(int fileType, List<k_2> out) {
        List<k_2> extractors = byType.get(fileType);
        out.addAll(extractors == null ? Collections.emptyList() : extractors);
    }
}
