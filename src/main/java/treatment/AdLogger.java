package treatment;

import analytics.DiscountDialogFragment;

/**
 * How one edge of a shape is drawn; by default a straight line along the edge.
 */
public abstract class AdLogger {
    /**
     * Adds the edge to path; length is the edge's length, interpolation how far the treatment
     * applies (0 to 1).
     */
    public void addEdge(DiscountDialogFragment path, float length, float interpolation) {
        path.lineTo(length, 0.0f);
    }
}
