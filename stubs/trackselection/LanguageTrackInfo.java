// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package trackselection;

import player.Format;
import source.TrackGroup;

/** An audio or text track as a selection candidate, with the language asked for (may be null). */
public final class LanguageTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final String preferredLanguage;

    public LanguageTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters,
                             int formatSupport, String preferredLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.formats[trackIndex];
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.preferredLanguage = preferredLanguage;
    }
}
