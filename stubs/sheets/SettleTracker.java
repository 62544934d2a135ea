// Stand-in for Material's bottom-sheet settle tracker (renamed internal, not served so): only what the app calls.
package sheets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drives a bottom sheet toward targetState: each step runs on the next animation frame while the drag helper
 * still moves the sheet. pending is true while a step is posted.
 */
public class SettleTracker {
    public final Object behavior;
    public final View sheet;
    public final ViewDragHelper dragHelper;
    public int targetState;
    public boolean pending;
    /** The app's settle step (BillingRunnable kind 8 on this tracker), posted on each frame. */
    public Runnable step;

    public SettleTracker(Object behavior, View sheet, ViewDragHelper dragHelper) {
        this.behavior = behavior;
        this.sheet = sheet;
        this.dragHelper = dragHelper;
    }

    /** Posts the next settle step toward state, unless one is already posted. */
    public void continueSettling(int state) {
        targetState = state;
        if (sheet == null || pending || step == null) {
            return;
        }
        pending = true;
        ViewCompat.postOnAnimation(sheet, step);
    }
}
