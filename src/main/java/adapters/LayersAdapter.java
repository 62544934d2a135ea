package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import base.BaseItemAdapter;
import com.example.appboilerplate.model.IconItemModel;
import com.example.appboilerplate.utils.UndoRedoManager;
import listeners.BackgroundOptionsListener;

/**
 * Layers list of the sticker editor: one row per sticker (IconItemModel), the row of the selected sticker
 * marked as selected. Tapping a row hands its sticker to the editor.
 */
public final class LayersAdapter extends BaseItemAdapter implements UndoRedoManager.LayerListener {
    public final BackgroundOptionsListener listener;
    /** Title (sticker tag) of the selected row, or null when none is selected. */
    public String selectedTag;

    /** The adapter keeps its own copy of the rows it starts with. */
    public LayersAdapter(ArrayList<IconItemModel> rows, BackgroundOptionsListener listener) {
        super(new ArrayList<>(rows));
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IconItemModel model = (IconItemModel) items.get(position);
        holder.itemView.setSelected(model.title != null && model.title.equals(selectedTag));
        holder.itemView.setOnClickListener((View view) -> listener.onStickerHandling(model.item));
    }

    /** Marks the row whose title equals the tag as selected (none when no row matches). */
    public void updateSelection(String tag) {
        selectedTag = tag;
        notifyDataSetChanged();
    }

    /** Swaps two layer rows, as the sticker view swapped the two layers. Out-of-range positions are ignored. */
    @Override
    public void onStickersSwapped(int from, int to) {
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        Collections.swap(items, from, to);
        notifyItemChanged(from);
        notifyItemChanged(to);
    }
}
