// Stand-in for DragDropSwipeRecyclerView (not served): the layer list's drag listener under its obfuscated name.
package o1;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

/** Told where a dragged item was dropped (applyScale); validateItem is told of the item being dragged. */
public interface a_2 extends DragDropSwipeRecyclerView.OnItemDragListener<Object> {
    void validateItem(Object item);
}
