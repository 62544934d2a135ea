// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** A timeline of periods; empty until periods are added. */
public class MediaTimeline {
    public boolean isEmpty() {
        return true;
    }

    /** Fills period with the period whose uid is given and returns it. */
    public TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period) {
        period.uid = periodUid;
        return period;
    }
}
