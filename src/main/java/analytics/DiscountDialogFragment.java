package analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline of one shape edge, built from a start point and straight segments.
 */
public class DiscountDialogFragment {
    public float startX;
    public float startY;
    public float startAngle;
    public float endX;
    public float endY;
    /** Segment end points, x and y in turn. */
    public final List<Float> points = new ArrayList<>();

    /** Starts the path over at (x, y), heading at startAngle degrees. */
    public void reset(float x, float y, float startAngle) {
        this.startX = x;
        this.startY = y;
        this.startAngle = startAngle;
        this.endX = x;
        this.endY = y;
        points.clear();
    }

    /** Adds a straight segment from the current end to (x, y). */
    public void lineTo(float x, float y) {
        points.add(x);
        points.add(y);
        this.endX = x;
        this.endY = y;
    }
}
