/*
 * Shows an icon for each WallpaperModel in items and sets a WallpaperClickListener on it. Unlike
 * the group-based adapters, each entry is a model directly. There is one view type:
 * onCreateViewHolder always builds a ColorItemBinding holder, which onBindViewHolder casts back.
 * activity, baseUrl and items must be set before the list is shown.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ColorItemBinding;
import cache.CachePolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;
import app.media.StringUtils;
import viewmodel.WallpaperViewModel;

import java.util.List;

public final class IconAdapter extends RecyclerView.Adapter {

	public FragmentActivity activity;
	public String baseUrl;
	public WallpaperViewModel clickListener;
	public ImageView iconView;
	public List items;

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
		ColorItemBinding colorItemBinding = (ColorItemBinding) viewHolder.binding;
		// The entry is chosen by the holder's adapter position, while the event name below uses
		// the position argument.
		WallpaperModel model = (WallpaperModel) this.items.get(viewHolder.getAdapterPosition());
		((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.baseUrl + model.getPath() + "icon.png")
				.diskCacheStrategy(CachePolicy.STANDARD)).placeholder(R.drawable.animated_loader)).into(colorItemBinding.colorImage);

		// This event name and the ITEM type go into the click listener together with the holder,
		// the binding and the value 1. The icon above loads from baseUrl + path + "icon.png" with
		// animated_loader as its placeholder.
		String str = StringUtils.concatInt("Color", position);
		AppsKitSDKEventType eventType = AppsKitSDKEventType.ITEM;
		WallpaperClickListener wallpaperClickListener = new WallpaperClickListener(this, str, eventType, viewHolder, colorItemBinding, 1);
		colorItemBinding.colorImage.setOnClickListener(wallpaperClickListener);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ColorItemBinding colorItemBinding = ColorItemBinding.inflate(LayoutInflater.from(this.activity), parent);
		FavouriteViewHolder viewHolder = new FavouriteViewHolder(colorItemBinding.rootView);
		viewHolder.binding = colorItemBinding;
		return viewHolder;
	}
}
