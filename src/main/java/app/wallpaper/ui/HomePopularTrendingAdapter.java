/*
 * Lists WallpaperGroup entries as single-image tiles, with null entries given a separate view type
 * built from NativeAdBinding. The constructor fixes the image base path, getItemViewType separates
 * null from non-null entries, and onCreateViewHolder builds the holder for each type.
 * onBindViewHolder loads the first non-null wallpaper of each group and wires a click listener
 * labelled with categoryName and the position.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.adapter.PageTransformer;
import app.ui.binding.AvatarItemBinding;
import app.ui.binding.NativeAdBinding;
import callback.WallpaperItemListener;
import viewmodel.WallpaperViewModel;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

import i0.l_2;

import java.util.List;

public final class HomePopularTrendingAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List items;
    public final String categoryName;
    public final WallpaperViewModel listener;
    public final WallpaperItemListener popularListener;
    /**
     * Read once in the constructor; because the field is final, a later change to the style's base
     * path does not reach this adapter.
     */
    public final String basePath;

    public HomePopularTrendingAdapter(Activity activity, String categoryName, List items, WallpaperViewModel listener, WallpaperItemListener popularListener) {
        this.activity = activity;
        this.items = items;
        this.categoryName = categoryName;
        this.listener = listener;
        this.popularListener = popularListener;
        basePath = PageTransformer.getStyle7().getBasePath();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // 2 marks a null entry and 1 a WallpaperGroup; onCreateViewHolder inflates the matching
        // layout for each.
        return items.get(position) == null ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        ViewBinding binding = holder.binding;

        // The type is recomputed from the holder's current position rather than read from
        // holder.getItemViewType(), and binding is skipped only when the entry there is null.
        int itemViewType = getItemViewType(holder.getAdapterPosition());

        if (itemViewType != 2) {
            AvatarItemBinding avatarBinding = (AvatarItemBinding) binding;

            // Takes the first non-null wallpaper, so each group must hold at least one.
            WallpaperModel wallpaper = (WallpaperModel) ((WallpaperGroup) items.get(holder.getAbsoluteAdapterPosition())).getNonNullWallpapers().get(0);
            Log.d("evv", "onBindViewHolder: Current Title  " + wallpaper.getTitle());

            x0.f requestOptions = (x0.f) new x0.f().v(new p0.h_2(), new p0.y_2());
            StringBuilder sb = new StringBuilder();
            sb.append(basePath);
            sb.append(wallpaper.getPath());
            sb.append(wallpaper.getFilename());
            sb.append("1_t");
            sb.append(wallpaper.getExt());
            // For example basePath "base/", path "city/", filename "night" and ext ".png" give
            // "base/city/night1_t.png".
            String absPath = sb.toString();

            Log.d("cvv", "onBindViewHolder: NewPopularTrendingAdapter PATH --> " + absPath);

            ((j_2) ((j_2)
                    ((j_2) b_2.d(this.activity).m(absPath)
                            .e(l_2.e)).b()).a(requestOptions)
                    .j(R.drawable.placeholder_image))
                    .B(avatarBinding.avatar);
            // The label is plain concatenation, so categoryName "Trending" at position 3 gives
            // "Trending3"; the listener also gets the wallpaper, the full path and the code 6.
            holder.itemView.setOnClickListener(new WallpaperClickListener(this, categoryName + position, AppsKitSDKEventType.ITEM, wallpaper, absPath, 6));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Activity context = this.activity;
        FavouriteViewHolder holder;
        // Null entries (type 2) use NativeAdBinding; every other type inflates the tile layout.
        if (type == 2) {
            NativeAdBinding binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent);
            FrameLayout root = binding.rootView;
            holder = new FavouriteViewHolder(root);
            holder.binding = binding;
        } else {

            View v = LayoutInflater.from(context).inflate(R.layout.new_home_popular_trending_layout, parent, false);
            ShapeableImageView categoryIv = (ShapeableImageView) ViewBindings.findChildViewById(v, R.id.category_iv);
            // The tile layout must contain category_iv, otherwise the NullPointerException names
            // that resource.
            if (categoryIv == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.category_iv)));
            } else {
                // The cast requires the layout's root to be a ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout) v;
                AvatarItemBinding binding = new AvatarItemBinding(layout, categoryIv);
                holder = new FavouriteViewHolder(layout);
                holder.binding = binding;
            }
        }
        return holder;
    }
}
