package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NativeAdBinding;
import app.ui.binding.PopularItemBinding;
import app.wallpaper.ui.FavouriteViewHolder;
import viewmodel.WallpaperViewModel;

import com.bumptech.glide.Glide;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.wallpaper.R;

import java.util.List;

/**
 * Two-row grid of wallpapers with ad slots.
 * Built by WallpaperAdapterUtils.createAdapter, which sets activity, items, viewModel and basePath
 * before the adapter is attached. A null item is an ad slot (view type 1), a wallpaper is type 2.
 */
public class GridAdapter extends RecyclerView.Adapter {

    public FragmentActivity activity;
    public List items;
    public WallpaperViewModel viewModel;
    public String basePath;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        FavouriteViewHolder holder;
        if (type == 1) {
            NativeAdBinding binding = NativeAdBinding.inflate(LayoutInflater.from(activity), parent);
            holder = new FavouriteViewHolder(binding.rootView);
            holder.binding = binding;
        } else {
            holder = createItemHolder(parent);
        }
        return holder;
    }

    /** The holder of a wallpaper row: a PopularItemBinding (image only). */
    protected FavouriteViewHolder createItemHolder(ViewGroup parent) {
        PopularItemBinding binding = PopularItemBinding.inflate(LayoutInflater.from(activity), parent);
        FavouriteViewHolder holder = new FavouriteViewHolder(binding.rootView);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        if (getItemViewType(position) == 1) {
            return;
        }
        WallpaperModel wallpaper = (WallpaperModel) items.get(position);
        // First image of the wallpaper: base path, its folder, "Data1", its extension.
        String imagePath = basePath + wallpaper.getPath() + "Data1" + wallpaper.getExt();
        bindItem(holder, wallpaper, imagePath);
        holder.itemView.setOnClickListener(clickListener(holder, position));
    }

    /** Shows the wallpaper's first image in its row. */
    protected void bindItem(FavouriteViewHolder holder, WallpaperModel wallpaper, String imagePath) {
        PopularItemBinding binding = (PopularItemBinding) holder.binding;
        Glide.with(activity).load(imagePath).placeholder(R.drawable.placeholder_image).into(binding.imageView);
    }

    /** What a tap on the wallpaper at position does: select it in the view model. */
    protected android.view.View.OnClickListener clickListener(FavouriteViewHolder holder, int position) {
        return view -> {
            // selectedPosition counts wallpapers only, so ad slots before the item are left out.
            int adapterPosition = holder.getAdapterPosition();
            int index = 0;
            for (int i = 0; i < adapterPosition; i++) {
                if (items.get(i) != null) {
                    index++;
                }
            }
            viewModel.selectedPosition = index;
            viewModel.selectWallpaper((WallpaperModel) items.get(adapterPosition));
        };
    }
}
