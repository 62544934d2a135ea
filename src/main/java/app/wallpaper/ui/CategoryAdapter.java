/*
 * Shows a grid of WallpaperGroup entries. A null entry in items gets its own view type built from
 * NativeAdBinding, and every other entry shows the thumbnail and title of its group's first
 * non-null wallpaper. getItemViewType picks the type from the entry itself, onCreateViewHolder
 * builds the matching FavouriteViewHolder with its binding, and onBindViewHolder casts that
 * binding back and fills it. There is no constructor, so activity, items and basePath must be
 * assigned before the RecyclerView asks for a count or a view.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.StringUtils;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.ShapeableItemBinding;
import callback.WallpaperItemListener;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

import i0.l_2;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Mixes WallpaperGroup objects with null entries, and the item count includes the nulls.
     */
    public ArrayList items;
    public String basePath;
    public WallpaperItemListener itemListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 2 marks a null entry and 1 a WallpaperGroup; onCreateViewHolder and onBindViewHolder
        // both rely on these two values.
        return items.get(position) == null ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Null entries have nothing to bind, and returning here keeps the WallpaperGroup cast
        // below from running on them.
        if (viewHolder.getItemViewType() == 2) {
            return;
        }
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        ShapeableItemBinding binding = (ShapeableItemBinding) holder.binding;
        // The group must hold at least one non-null wallpaper, or get(0) throws.
        WallpaperModel wallpaper = (WallpaperModel) ((WallpaperGroup) items.get(holder.getAbsoluteAdapterPosition())).getNonNullWallpapers().get(0);
        x0.f requestOptions = (x0.f) new x0.f().v(new p0.h_2(), new p0.y_2());
        // Default thumbnail name: path "nature/", filename "sea" and ext ".jpg" give
        // "nature/sea1_t.jpg".
        String path = wallpaper.getPath() + wallpaper.getFilename() + "1_t" + wallpaper.getExt();
        // "all" entries of double and live categories use the thumbnail extension
        if (wallpaper.getPath().contains("double") && wallpaper.getFilename().equals("all")) {
            path = wallpaper.getPath() + wallpaper.getFilename() + "1" + wallpaper.getThumbnailExt();
        } else if (wallpaper.getPath().contains("live") && wallpaper.getFilename().equals("all")) {
            path = wallpaper.getPath() + wallpaper.getFilename() + "1_t" + wallpaper.getThumbnailExt();
        }
        StringBuilder sb = new StringBuilder();
        // The same absPath is both loaded into the tile and handed to the click listener, so the
        // preview and the click refer to one address.
        String absPath = StringUtils.concat(basePath, path, sb);

        Log.d("cvv", "onBindViewHolder: NewPopularTrendingAdapter PATH --> " + absPath);

        ((j_2) ((j_2)
                ((j_2) b_2.d(this.activity).m(absPath)
                        .e(l_2.e)).b()).a(requestOptions)
                .j(R.drawable.placeholder_image))
                .B(binding.thumbnail);
        binding.titleText.setText(MessageFormat.format("{0}", wallpaper.getTitle()));

        // The event label is built by StringUtils.concatInt from "Categories" and the bound
        // position, and the listener also gets the wallpaper, the full path and the code 5.
        holder.itemView.setOnClickListener(
                new WallpaperClickListener(this,
                        StringUtils.concatInt("Categories", position), AppsKitSDKEventType.ITEM, wallpaper, absPath, 5)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Activity context = this.activity;
        FavouriteViewHolder holder;
        if (type != 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.new_category_grid_layout, parent, false);
            // missingId always names the view looked up last, so the exception below reports
            // whichever child was absent: category_data if the first lookup fails, category_iv if
            // only the second does.
            int missingId = R.id.category_data;
            TextView categoryData = (TextView) ViewBindings.findChildViewById(v, R.id.category_data);
            if (categoryData != null) {
                missingId = R.id.category_iv;
                ShapeableImageView categoryIv = (ShapeableImageView) ViewBindings.findChildViewById(v, R.id.category_iv);
                if (categoryIv != null) {
                    // The cast requires the layout's root to be a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) v;
                    ShapeableItemBinding binding = new ShapeableItemBinding(layout, categoryData, categoryIv);
                    holder = new FavouriteViewHolder(layout);
                    holder.binding = binding;
                    return holder;
                }
            }
            // Reached only when a required child is missing; getResourceName turns the numeric ID
            // into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }
        // Type 2 rows are the null entries and use NativeAdBinding instead of the grid layout.
        NativeAdBinding binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent);
        FrameLayout root = binding.rootView;
        holder = new FavouriteViewHolder(root);
        holder.binding = binding;
        return holder;
    }
}
