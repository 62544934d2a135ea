/*
 * Shows WallpaperGroup entries as image tiles built from the first non-null wallpaper of each
 * group, with null entries given view type 1 and the NativeAdBinding layout. onBindViewHolder
 * checks the type at the current adapter position, builds the Data1 image path, hides the like
 * icon and attaches a DialogActionListener2 that receives the wallpaper and the code 10.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ai.wallpaper.DialogActionListener2;
import app.media.StringUtils;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.PopularItemBinding;
import viewmodel.WallpaperViewModel;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

import i0.l_2;

import java.util.List;

public final class PopularWallpaperAdapter extends RecyclerView.Adapter {

    public WallpaperViewModel listener;
    /**
     * May hold nulls, and each null counts as a position.
     */
    public List<WallpaperGroup> items;
    public Activity activity;
    public String basePath;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a null entry and 2 a group, matching the branches in onCreateViewHolder.
        return items.get(position) == null ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        ViewBinding binding = holder.binding;
        int itemViewType = getItemViewType(holder.getAdapterPosition());
        if (itemViewType != 1) {
            PopularItemBinding viewBinding = (PopularItemBinding) binding;
            WallpaperGroup wallpaperGroup = items.get(holder.getAbsoluteAdapterPosition());
            // The group must hold at least one non-null wallpaper, or get(0) throws.
            WallpaperModel wallpaper = (WallpaperModel) wallpaperGroup.getNonNullWallpapers().get(0);
            StringBuilder sb1 = new StringBuilder();

            sb1.append(basePath);
            sb1.append(wallpaper.getPath());
            sb1.append("Data1");
            sb1.append(wallpaper.getExt());
            // The filename is not used: basePath "base/", path "sky/" and ext ".jpg" give
            // "base/sky/Data1.jpg".
            String absPath = sb1.toString();
            x0.f requestOptions = (x0.f) new x0.f().v(new p0.h_2(), new p0.y_2());

            viewBinding.likeIcon.setVisibility(View.GONE);
            ((j_2) ((j_2)
                    ((j_2) b_2.d(this.activity).m(absPath)
                            .e(l_2.e)).b()).a(requestOptions)
                    .j(R.drawable.placeholder_image))
                    .B(viewBinding.imageView);
            // Unlike PopularAdapter, the listener receives the wallpaper rather than the holder.
            holder.itemView.setOnClickListener(new DialogActionListener2(this, StringUtils.concatInt("Popular", position), AppsKitSDKEventType.ITEM, wallpaper, 10));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Activity context = this.activity;
        FavouriteViewHolder holder;
        // Type 1 is the null entry.
        if (type == 1) {
            NativeAdBinding binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent);
            holder = new FavouriteViewHolder(binding.rootView);
            holder.binding = binding;
        } else {
            PopularItemBinding binding2 = PopularItemBinding.inflate(LayoutInflater.from(context), parent);
            holder = new FavouriteViewHolder(binding2.rootView);
            holder.binding = binding2;
        }
        return holder;
    }
}
