/*
 * Shows one tab per sticker group, using the group's first picture as the tab's image, and
 * highlights the selected tab. Each bind records the tab's container in itemViews under its
 * position. selectItem uses that map to move the highlight, and selectedView holds the tab
 * currently highlighted. Item ids and view types both equal the position.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PairLayoutBinding;
import app.ui.StickerSheetFragment;
import app.ads.adapter.PageTransformer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.appboilerplate.activities.ActionClickListener;
import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.model.S3DataModel;
import com.example.appboilerplate.model.S3ParentDataObject;
import com.dorberia.wallpaper.R;

import java.util.HashMap;

public final class StickerListAdapter extends ListAdapter {

    /**
     * Must be set before selectItem runs, since the colors are resolved through it.
     */
    public Context context;
    /**
     * Maps each position to its tab container and is filled during binding; int keys are boxed to
     * Integer on both put and get.
     */
    public final HashMap itemViews = new HashMap();
    public ConstraintLayout selectedView;
    public StickerSheetFragment stickerSheetFragment;


    public StickerListAdapter() {
        super(new S3ParentDataDiffCallback());
    }

    // Clears the previous highlight and highlights the tab at the given position.
    public final void selectItem(int i) {
        ConstraintLayout constraintLayout = this.selectedView;
        if (constraintLayout != null) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
        }
        // A position that has not been bound yet gives null, which leaves no tab highlighted; if
        // tab 0 is rebound below, it is highlighted again because selectedView is null.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.itemViews.get(i);
        this.selectedView = constraintLayout2;
        if (constraintLayout2 != null) {
            constraintLayout2.setBackgroundColor(ContextCompat.getColor(this.context, R.color.selected_tab_color));
        }
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    /** The sticker group at the position; public so the sheet's pager can read its tabs' groups. */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position gets its own view type, so RecyclerView never hands a holder made for one
        // position to another.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) viewHolder;
        PairLayoutBinding pairLayoutBinding = (PairLayoutBinding) favouriteViewHolder.binding;
        // Recording the container on every bind lets selectItem find the tab by position later.
        this.itemViews.put(i, pairLayoutBinding.secondaryContainer);
        // When nothing is selected yet, the first bind of tab 0 makes it the default highlighted
        // tab.
        if (this.selectedView == null && i == 0) {
            ConstraintLayout constraintLayout = pairLayoutBinding.secondaryContainer;
            this.selectedView = constraintLayout;
            constraintLayout.setBackgroundColor(ContextCompat.getColor(favouriteViewHolder.itemView.getContext(), R.color.selected_tab_color));
        }
        try {
            // A group with no content throws here; the catch below logs it, and the tab is left
            // without its image.
            S3DataModel s3DataModel = (S3DataModel) ((S3ParentDataObject) getItem(favouriteViewHolder.getAbsoluteAdapterPosition())).getAllContent().get(0);
            // The URL below joins base path, group path, file name, "1" and extension; for a path
            // "cats/", name "cat" and extension ".png" it ends in "cats/cat1.png".
            PageTransformer.getStyle7().getClass();
            // The tab icon is the first image of the group.
            RequestBuilder request = Glide.with(MyApplication.instance).load(PageTransformer.getBasePath() + s3DataModel.getPath() + s3DataModel.getFilename() + "1" + s3DataModel.getExt());
            ((RequestBuilder) request.placeholder(R.drawable.loading_placeholder)).into(pairLayoutBinding.wallpaperImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener gets this adapter and the holder, with 6 as its code.
        favouriteViewHolder.itemView.setOnClickListener(new ActionClickListener(6, this, favouriteViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_item, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i2 = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
        if (imageView != null) {
            // The root layout is passed for both of the binding's first two slots, beside the icon
            // image.
            PairLayoutBinding pairLayoutBinding = new PairLayoutBinding(constraintLayout, constraintLayout, imageView);
            FavouriteViewHolder favouriteViewHolder = new FavouriteViewHolder(constraintLayout);
            favouriteViewHolder.binding = pairLayoutBinding;
            return favouriteViewHolder;
        }
        // Reached only when the icon view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
