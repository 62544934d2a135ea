// Stand-in for DragDropSwipeRecyclerView (not served): only what the app calls.
// A RecyclerView whose items can be long-pressed and dragged up or down; on release the drag listener is told
// the start and end positions (it moves the data; the adapter then shows the new order).
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragDropSwipeRecyclerView extends RecyclerView {
    private OnItemDragListener<Object> dragListener;
    private int dragFrom = NO_POSITION;
    private int dragTo = NO_POSITION;

    public DragDropSwipeRecyclerView(Context context) {
        this(context, null);
    }

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                if (dragFrom == NO_POSITION) {
                    dragFrom = from.getBindingAdapterPosition();
                }
                dragTo = to.getBindingAdapterPosition();
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                int from = dragFrom;
                int to = dragTo;
                dragFrom = NO_POSITION;
                dragTo = NO_POSITION;
                if (from != NO_POSITION && to != NO_POSITION && from != to && dragListener != null) {
                    dragListener.applyScale(from, to, null);
                }
            }
        }).attachToRecyclerView(this);
    }

    @SuppressWarnings("unchecked")
    public OnItemDragListener<?> getDragListener() {
        return dragListener;
    }

    @SuppressWarnings("unchecked")
    public void setDragListener(OnItemDragListener<?> dragListener) {
        this.dragListener = (OnItemDragListener<Object>) dragListener;
    }

    /** Told where a dragged item was dropped. */
    public interface OnItemDragListener<T> {
        void applyScale(int initialPosition, int finalPosition, T item);
    }
}
