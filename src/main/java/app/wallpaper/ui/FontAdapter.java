/*
 * Lists fonts through a ListAdapter, each shown as its name drawn in its own typeface, and
 * highlights the one whose typeface matches the typeface field. Rows are inflated from custom_font
 * and wrapped in a BannerBinding. Binding sets the text, marks the matching row and records its
 * view in selectedView. Clicks go to a WallpaperClickListener that carries this adapter and the
 * row's binding.
 */
package app.wallpaper.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.FontFragment;
import app.ui.binding.BannerBinding;
import com.example.appboilerplate.model.FontsModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

public final class FontAdapter extends ListAdapter<FontsModel, FavouriteViewHolder> {


    /**
     * The callback decides item identity and content equality for list diffs; FontItemState is one
     * such callback.
     */
    public FontAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    /**
     * Text view of the last bound row whose typeface matched, kept as the highlighted view.
     */
    public TextView selectedView;
    public FontFragment listener = null;

    /**
     * The selected typeface, compared by reference against each item's typeface.
     */
    public Typeface typeface;

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_font, parent, false);
        // findChildViewById returns null when the layout lacks fonts_textView, and the row then
        // fails at once with the resource name in the message.
        TextView fontsTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fonts_textView);
        if (fontsTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.fonts_textView)));
        }
        // The layout root must be a FrameLayout, or this cast throws.
        FrameLayout root = (FrameLayout) view;
        BannerBinding binding = new BannerBinding(root, fontsTextView);
        FavouriteViewHolder holder = new FavouriteViewHolder(root);
        holder.binding = binding;
        return holder ;
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {

        BannerBinding binding = (BannerBinding) holder.binding;

        binding.text.setTypeface(getItem(position).getTypeface());
        binding.text.setText(getItem(position).getFont());

        // == compares Typeface references, so an equal but separate Typeface object does not count
        // as selected.
        if (getItem(position).getTypeface() == typeface) {

            binding.text.setBackground(ContextCompat.getDrawable(holder.binding.getRoot().getContext(), R.drawable.font_bg));
            selectedView = binding.text;
        }


        holder.itemView.setOnClickListener(new WallpaperClickListener(this,"Font" + getItem(position).getFont(), AppsKitSDKEventType.ITEM, holder, binding, 3));

    }
}
