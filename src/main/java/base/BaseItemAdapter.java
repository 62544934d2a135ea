package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callback.ActivityCallback;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.model.IconItemModel;

/**
 * Layers list of an editor: one row per sticker (IconItemModel), showing its icon. Tapping a row
 * tells the hosting editor (an ActivityCallback) to select that sticker.
 */
public class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;

    /** The adapter keeps its own copy of the rows (the editors add each new row to both lists). */
    public BaseItemAdapter(ArrayList items) {
        this.items = new ArrayList(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layer_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconItemModel model = (IconItemModel) items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.layer_icon)).setImageDrawable(model.drawable);
        holder.itemView.setOnClickListener(view -> {
            Context context = view.getContext();
            if (context instanceof ActivityCallback) {
                ((ActivityCallback) context).onStickerSelected(model.item);
            }
        });
    }

    /**
     * Entries match when their title equals the key. Each removal is notified at the index the
     * entry had at that moment.
     */
    public final void removeItemsByKey(String str) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.items;
            if (i >= arrayList.size()) {
                return;
            }
            if (((IconItemModel) arrayList.get(i)).title.equals(str)) {
                this.items.remove(i);
                notifyItemRemoved(i);
                continue;
            }
            i++;
        }
    }
}
