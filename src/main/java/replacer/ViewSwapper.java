package replacer;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in the place of a source view (same parent, index, id and layout params) and back.
 * sourceParent and targetIndex are looked up on the first swap.
 */
public final class ViewSwapper {
    public final View sourceView;
    public final ViewGroup.LayoutParams sourceLayoutParams;
    public final int targetId;
    public View currentView;
    public View targetView;
    public ViewGroup sourceParent;
    public int targetIndex;

    public ViewSwapper(View sourceView) {
        this.sourceView = sourceView;
        this.sourceLayoutParams = sourceView.getLayoutParams();
        this.targetId = sourceView.getId();
        this.currentView = sourceView;
    }

    /** Puts the source view back where the current view is; does nothing while the source is shown. */
    public void restore() {
        if (sourceParent == null || currentView == sourceView) {
            return;
        }
        sourceParent.removeView(currentView);
        if (sourceView.getParent() != null) {
            ((ViewGroup) sourceView.getParent()).removeView(sourceView);
        }
        sourceParent.addView(sourceView, targetIndex, sourceLayoutParams);
        currentView = sourceView;
    }
}
