/*
 * Shows category tiles where each non-null entry is a WallpaperGroup, and the group's first
 * non-null wallpaper supplies the thumbnail, title and count. Null entries get the NativeAdBinding
 * layout. getItemViewType returns 1 for null and 2 otherwise. onCreateViewHolder picks the binding
 * from that type, and onBindViewHolder tests the entry for null again to cast the binding back.
 * activity, baseUrl and items must be set before the list is shown.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryItemLayoutBinding;
import app.ui.binding.NativeAdBinding;
import cache.CachePolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;
import imaging.ImageOptions;
import app.ai.wallpaper.DialogActionListener2;
import transforms.CornerTransformation;
import transforms.CropTransformation;
import app.media.StringUtils;
import viewmodel.WallpaperViewModel;

import java.text.MessageFormat;
import java.util.List;

public final class CategoryListAdapter extends RecyclerView.Adapter {
	public Activity activity;
	public String baseUrl;
	public List items;
	public WallpaperViewModel clickListener;

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 1 marks a null entry and type 2 a group. This must match the test in
		// onCreateViewHolder and the null check in onBindViewHolder.
		return this.items.get(position) == null ? 1 : 2;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
		int adapterPosition = viewHolder.getAdapterPosition();
		Object value;
		if(this.items.get(adapterPosition) == null) {
			NativeAdBinding nativeAdBinding = (NativeAdBinding) viewHolder.binding;
		} else {
			CategoryItemLayoutBinding categoryItemLayoutBinding = (CategoryItemLayoutBinding) viewHolder.binding;
			// Element 0 of getNonNullWallpapers is taken, so every group needs at least one
			// non-null wallpaper. Otherwise the get(0) call fails on an empty list.
			WallpaperModel model = (WallpaperModel) ((WallpaperGroup) this.items.get(viewHolder.getAbsoluteAdapterPosition())).getNonNullWallpapers().get(0);
			// For example, title "Nature" with count 12 gives "Nature\nItems(12)".
			value = MessageFormat.format("{0}\nItems({1})", model.getTitle(), model.getCount());
			((RequestBuilder)((RequestBuilder)((RequestBuilder) Glide.with(this.activity)
					.load(this.baseUrl + model.getPath() + "Data1" + model.getExt()).dontAnimate()).diskCacheStrategy(CachePolicy.STANDARD)).apply((ImageOptions) new ImageOptions().transform(new CropTransformation(), new CornerTransformation()))
					.placeholder(R.drawable.placeholder_image)).into(categoryItemLayoutBinding.iconImage);
			// The thumbnail above loads from baseUrl + path + "Data1" + ext with animation turned
			// off and no center crop. The crop and corner transformations are still applied, and
			// placeholder_image shows while loading.
			categoryItemLayoutBinding.dataText.setText((String) value);
			// This listener is given the chosen WallpaperModel itself, plus an event name from
			// "Category" and the bind position, the ITEM type and the value 6.
			value = new DialogActionListener2(this, StringUtils.concatInt("Category", position), AppsKitSDKEventType.ITEM, model, 6);
			categoryItemLayoutBinding.iconImage.setOnClickListener((View.OnClickListener) value);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Activity activity;
		FavouriteViewHolder viewHolder;
		activity = this.activity;
		// Only view type 1 inflates the NativeAdBinding layout.
		if(viewType == 1) {
			NativeAdBinding nativeAdBinding = NativeAdBinding.inflate(LayoutInflater.from(activity), parent);
			viewHolder = new FavouriteViewHolder(nativeAdBinding.rootView);
			viewHolder.binding = nativeAdBinding;
		} else {
			CategoryItemLayoutBinding binding = CategoryItemLayoutBinding.inflate(LayoutInflater.from(activity), parent);
			viewHolder = new FavouriteViewHolder(binding.rootView);
			viewHolder.binding = binding;
		}
		return viewHolder;
	}
}
