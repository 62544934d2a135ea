// Stand-in for the carousel RecyclerView base class the app's FlowRecycler extends (a third-party view
// under a minified name, not served): only what the app calls.
package fi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetDismisser extends RecyclerView {

    public BottomSheetDismisser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view up as a carousel: a fling or drag settles with one item centred. */
    public void initialize() {
        setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
