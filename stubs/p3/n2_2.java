// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package p3;

/** A period of a timeline: its start in the window (f) and its ad group times. */
public final class n2_2 {
    /** Where the period starts in its window, in microseconds. */
    public long f;
    /** The ad groups' times in the period, in microseconds, ascending; Long.MIN_VALUE marks a post-roll. */
    public long[] adGroupTimesUs = new long[0];

    /** The index of the first ad group after positionUs, or -1 when there is none. */
    public int b(long positionUs) {
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            long time = adGroupTimesUs[i];
            if (time == Long.MIN_VALUE || time > positionUs) {
                return i;
            }
        }
        return -1;
    }
}
