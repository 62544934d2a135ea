// Stand-in for an ExoPlayer internal type (obfuscated name: a subtitle), only what the app calls.
package w4;

import java.util.List;

/** Cues that change at a list of event times. */
public interface f {
    List getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    /** The index of the first event after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);
}
