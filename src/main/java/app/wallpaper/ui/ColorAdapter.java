/*
 * Shows one icon per WallpaperGroup in items, taken from the group's first non-null wallpaper, and
 * routes taps through a WallpaperClickListener. There is a single view type: onCreateViewHolder
 * always builds a ColorItemBinding holder, which onBindViewHolder casts back. activity, baseUrl
 * and items must be set before binding, because the count, inflation and image loading read them.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ColorItemBinding;
import cache.CachePolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;
import app.media.StringUtils;
import viewmodel.WallpaperViewModel;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {
	public Activity activity;
	public String baseUrl;
	public WallpaperViewModel clickListener;
	public ArrayList items;
	public ImageView imageView;

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
		ColorItemBinding binding = (ColorItemBinding) viewHolder.binding;
		// Element 0 of getNonNullWallpapers is used, so each group must hold at least one non-null
		// wallpaper.
		WallpaperModel model = (WallpaperModel) ((WallpaperGroup) this.items.get(viewHolder.getAbsoluteAdapterPosition())).getNonNullWallpapers().get(0);
		// The icon URL is baseUrl + path + "icon.png". For example, baseUrl "B/" and path "red/"
		// give "B/red/icon.png". animated_loader shows until the image arrives.
		RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(this.baseUrl + model.getPath() + "icon.png").diskCacheStrategy(CachePolicy.STANDARD)).placeholder(R.drawable.animated_loader);
		request.into(binding.colorImage);
		String eventName = StringUtils.concatInt("Color", position);
		AppsKitSDKEventType eventType = AppsKitSDKEventType.ITEM;
		// The listener receives this adapter, the event name, the ITEM type, the model, the
		// binding and the value 0.
		WallpaperClickListener wallpaperClickListener = new WallpaperClickListener(this, eventName, eventType, model, binding, 0);
		binding.colorImage.setOnClickListener(wallpaperClickListener);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ColorItemBinding colorItemBinding = ColorItemBinding.inflate(LayoutInflater.from(this.activity), parent);
		FavouriteViewHolder viewHolder = new FavouriteViewHolder(colorItemBinding.rootView);
		viewHolder.binding = colorItemBinding;
		return viewHolder;
	}
}
