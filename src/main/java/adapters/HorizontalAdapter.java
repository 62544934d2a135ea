package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.HomeTrendingItemBinding;
import app.wallpaper.ui.FavouriteViewHolder;

import com.bumptech.glide.Glide;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.wallpaper.R;

/**
 * Horizontal row of wallpapers with ad slots: image and title per item; otherwise as GridAdapter (ad slots, a tap
 * selects the wallpaper in the view model).
 */
public class HorizontalAdapter extends GridAdapter {

    @Override
    protected FavouriteViewHolder createItemHolder(ViewGroup parent) {
        HomeTrendingItemBinding binding = HomeTrendingItemBinding.inflate(LayoutInflater.from(activity), parent);
        FavouriteViewHolder holder = new FavouriteViewHolder(binding.rootView);
        holder.binding = binding;
        return holder;
    }

    @Override
    protected void bindItem(FavouriteViewHolder holder, WallpaperModel wallpaper, String imagePath) {
        HomeTrendingItemBinding binding = (HomeTrendingItemBinding) holder.binding;
        binding.categoryData.setText(wallpaper.getTitle());
        Glide.with(activity).load(imagePath).placeholder(R.drawable.placeholder_image).into(binding.categoryIv);
    }
}
