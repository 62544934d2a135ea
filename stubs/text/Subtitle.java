// Stand-in for ExoPlayer's subtitle (renamed package, not served): only what the app calls.
package text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);
}
