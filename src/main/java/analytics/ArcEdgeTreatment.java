/*
 * Resets the given path using the product startY × startX and two fixed angles, then draws a line
 * to (startY × startX, 0), because sin 90° is 1 and sin 0° is 0.
 */
package analytics;

import treatment.AdLogger;

public final class ArcEdgeTreatment extends AdLogger {
    @Override
    public final void addEdge(DiscountDialogFragment shapePath, float startX, float startY) {
        shapePath.reset(startY * startX, 180.0f, 180.0f / 2.0f);
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * startY * startX), (float) (Math.sin(Math.toRadians(0.0f)) * startY * startX));
    }
}
