/*
 * Lists categories from a plain List in which a null entry is shown with the NativeAdBinding
 * layout and a WallpaperModel entry is shown as a cropped, corner-transformed thumbnail with title
 * and count. getItemViewType maps null to 1 and any other entry to 2. onCreateViewHolder inflates
 * the binding for that type, and onBindViewHolder casts the holder's binding back by testing the
 * entry for null again, so these three must stay in agreement. activity, baseUrl and items have to
 * be set before the list is shown: items is read for the count, and activity is read for inflating
 * and for Glide.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryItemLayoutBinding;
import app.ui.binding.NativeAdBinding;
import cache.CachePolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

public final class CategoryAdapter2 extends RecyclerView.Adapter {
	public FragmentActivity activity;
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
		// Type 1 marks a null entry and type 2 a model. onCreateViewHolder only tests for 1, so
		// any other value gets the category layout.
		return this.items.get(position) == null ? 1 : 2;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
		// The entry is chosen by the holder's adapter position, while the click event name below
		// is built from the position argument.
		int adapterPosition = viewHolder.getAdapterPosition();
		Object value;
		if(this.items.get(adapterPosition) == null) {
			NativeAdBinding nativeAdBinding = (NativeAdBinding) viewHolder.binding;
		} else {
			CategoryItemLayoutBinding categoryItemLayoutBinding = (CategoryItemLayoutBinding) viewHolder.binding;
			WallpaperModel model = (WallpaperModel) this.items.get(viewHolder.getAdapterPosition());
			// This gives two lines, the title and then the count in parentheses. For example,
			// title "Nature" with count 12 gives "Nature\nItems(12)".
			value = MessageFormat.format("{0}\nItems({1})", model.getTitle(), model.getCount());
			((RequestBuilder)((RequestBuilder)((RequestBuilder) Glide.with(this.activity)
					.load(this.baseUrl + model.getPath() + "Data1" + model.getExt()).diskCacheStrategy(CachePolicy.STANDARD)).centerCrop()).apply((ImageOptions) new ImageOptions().transform(new CropTransformation(), new CornerTransformation()))
					.placeholder(R.drawable.placeholder_image)).into(categoryItemLayoutBinding.iconImage);
			// The thumbnail above loads from baseUrl + path + "Data1" + ext. For example, baseUrl
			// "B/", path "nature/" and ext ".jpg" give "B/nature/Data1.jpg". The image is
			// center-cropped, then CropTransformation and CornerTransformation are applied, and
			// placeholder_image shows until loading finishes.
			categoryItemLayoutBinding.dataText.setText((String) value);
			// The click listener gets this adapter, an event name from "Category" and the
			// position, the ITEM event type, the view holder and the value 7.
			value = new DialogActionListener2(this, StringUtils.concatInt("Category", position), AppsKitSDKEventType.ITEM, viewHolder, 7);
			categoryItemLayoutBinding.iconImage.setOnClickListener((View.OnClickListener) value);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		FragmentActivity activity;
		FavouriteViewHolder viewHolder;
		activity = this.activity;
		// Only view type 1 uses the NativeAdBinding layout. Every other type inflates
		// CategoryItemLayoutBinding.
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
