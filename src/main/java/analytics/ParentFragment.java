package analytics;

import android.graphics.RectF;

/**
 * The size of a shape corner, worked out from the bounds of the shape.
 */
public interface ParentFragment {
    float getSize(RectF bounds);
}
