/*
 * Shows BottomBarModel entries as icon-and-label rows through a ListAdapter, and
 * CategoryDiffCallback decides which entries changed when a new list is submitted.
 * onCreateViewHolder inflates sample_item_bottom_rv and checks that its three required child views
 * exist. It wraps them in an ImageTextItemBinding stored on a FavouriteViewHolder.
 * onBindViewHolder reads that binding back, fills the label and icon from the model, and attaches
 * a row click listener.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ImageTextItemBinding;
import com.applovin.impl.l9_2;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.model.BottomBarModel;
import com.dorberia.wallpaper.R;

public final class BottomItemAdapter extends ListAdapter {
    public AdBaseActivity activity;
    public ImageView imageView;

    public BottomItemAdapter() {
       super(new CategoryDiffCallback());
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder here only creates a FavouriteViewHolder carrying an
        // ImageTextItemBinding, which is why both casts match.
        FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
        ImageTextItemBinding imageTextItemBinding = (ImageTextItemBinding) viewHolder.binding;
        // The item is looked up by the holder's absolute adapter position rather than by the
        // position argument.
        BottomBarModel model = (BottomBarModel) this.getItem(viewHolder.getAbsoluteAdapterPosition());
        imageTextItemBinding.label.setText(model.name);
        imageTextItemBinding.icon.setImageResource(model.icon);
        // The listener is set on the whole row, not only the icon, and a new one replaces the old
        // one on every bind, so a row never keeps an earlier model.
        viewHolder.itemView.setOnClickListener(new l9_2(this, imageTextItemBinding, model, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_item_bottom_rv, parent, false);
        // missingId follows the view being checked, so the exception names the first absent one.
        // For example, if imageview and pro_badge are found but textView is not, missingId is
        // textView when the throw runs.
        int missingId = R.id.imageview;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageview);
        if (icon != null) {
            missingId = R.id.pro_badge;
            // pro_badge must exist, but it is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(itemView, R.id.pro_badge) != null) {
                missingId = R.id.textView;
                TextView label = (TextView) ViewBindings.findChildViewById(itemView, R.id.textView);
                if (label != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's root must be
                    // of that type.
                    ConstraintLayout rootView = (ConstraintLayout) itemView;
                    ImageTextItemBinding binding = new ImageTextItemBinding(icon, label, rootView);
                    FavouriteViewHolder viewHolder = new FavouriteViewHolder(rootView);
                    viewHolder.binding = binding;
                    return viewHolder;
                }
            }
        }
        // This is reached when any of the three lookups returns null. getResourceName turns the
        // numeric id into its full resource name for the message.
        String concat = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }
}
