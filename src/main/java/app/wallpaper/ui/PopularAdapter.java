/*
 * Shows a list of WallpaperModel items as image tiles. Each null entry gets view type 1 and the
 * NativeAdBinding layout, and every other entry gets type 2 and PopularItemBinding.
 * onBindViewHolder builds the wallpaper's first data image path, loads it into the tile, hides the
 * like icon and attaches a DialogActionListener2 that receives the holder itself.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ai.wallpaper.DialogActionListener2;
import app.media.StringUtils;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.PopularItemBinding;
import viewmodel.WallpaperViewModel;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

import i0.l_2;

import java.util.List;

public final class PopularAdapter extends RecyclerView.Adapter {

    public WallpaperViewModel viewModel;
    /**
     * May contain nulls, and each null takes a position and is counted.
     */
    public List<WallpaperModel> items;
    public FragmentActivity activity;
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
        // Unlike CategoryAdapter, 1 marks a null entry here and 2 a wallpaper.
        return items.get(position) == null ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        ViewBinding binding = holder.binding;
        // The type check and the item lookup both use getAdapterPosition, so they read the same
        // entry.
        int itemViewType = getItemViewType(holder.getAdapterPosition());
        if (itemViewType != 1) {
            PopularItemBinding viewBinding = (PopularItemBinding) binding;
            WallpaperModel wallpaper = items.get(holder.getAdapterPosition());
            StringBuilder sb1 = new StringBuilder();

            sb1.append(basePath);
            sb1.append(wallpaper.getPath());
            sb1.append("Data1");
            sb1.append(wallpaper.getExt());
            // Always the first data image and never the filename: basePath "base/", path "art/"
            // and ext ".webp" give "base/art/Data1.webp".
            String absPath = sb1.toString();
            x0.f requestOptions = (x0.f) new x0.f().v(new p0.h_2(), new p0.y_2());

            viewBinding.likeIcon.setVisibility(View.GONE);
            ((j_2) ((j_2)
                    ((j_2) b_2.d(this.activity).m(absPath)
                            .e(l_2.e)).b()).a(requestOptions)
                    .j(R.drawable.placeholder_image))
                    .B(viewBinding.imageView);
            // The label joins "Popular" and the position, and the listener gets this adapter, the
            // holder and the code 11.
            holder.itemView.setOnClickListener(new DialogActionListener2(this, StringUtils.concatInt("Popular", position), AppsKitSDKEventType.ITEM, holder, 11));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        FragmentActivity context = this.activity;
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
