package analytics;

import treatment.AdLogger;

/**
 * A plain edge treatment: the edge is drawn as a straight line. kind records the constructor's selector.
 */
public class e extends AdLogger {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }
}
