// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package playback;

/** A timeline made of one child timeline per media source. */
public class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public CompositeTimeline(MediaTimeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period) {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return timeline.getPeriodByUid(periodUid, period);
            }
        }
        return super.getPeriodByUid(periodUid, period);
    }
}
