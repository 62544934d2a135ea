// Stand-in for the carousel RecyclerView base class the app's FlowRecycler extends (a third-party view
// under a minified name, not served): only what the app calls.
package fi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetDismisser extends RecyclerView {

    /** Told the position of the item the carousel settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private OnItemSelectedListener onItemSelectedListener;

    public BottomSheetDismisser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view up as a carousel: a fling or drag settles with one item centred. */
    public void initialize() {
        setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /** Calls the listener with the centred item's position each time scrolling comes to rest. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
        clearOnScrollListeners();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE || onItemSelectedListener == null) {
                    return;
                }
                android.view.View centre = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
                if (centre != null) {
                    int position = getChildAdapterPosition(centre);
                    if (position != NO_POSITION) {
                        onItemSelectedListener.onItemSelected(position);
                    }
                }
            }
        });
    }
}
