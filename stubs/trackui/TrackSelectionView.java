// Stand-in for ExoPlayer UI internals (not served under this name): only what the app calls.
package trackui;

import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.TrackGroupInfo;
import mediasource.MediaTrackGroup;
import trackselection.TrackOverride;

/**
 * A list of tracks to choose from. d is the "disable" row and e the "default" row; m is set while
 * the tracks are disabled; h holds the chosen overrides by group; g lists the groups offered; i allows
 * adaptive selection in a group and j overrides in several groups at once.
 */
public class TrackSelectionView {
    public CheckedTextView d;
    public CheckedTextView e;
    public boolean m;
    public final Map<MediaTrackGroup, TrackOverride> h = new HashMap<>();
    public final List<TrackGroupInfo> g = new ArrayList<>();
    public boolean i;
    public boolean j;

    /** Brings the check marks of the two fixed rows in line with the current choice. */
    public void a() {
        if (d != null) {
            d.setChecked(m);
        }
        if (e != null) {
            e.setChecked(!m && h.isEmpty());
        }
    }
}
