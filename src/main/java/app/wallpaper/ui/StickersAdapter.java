/*
 * Shows sticker thumbnails from a ListAdapter of SingleS3DataObject, with the diff rules passed in
 * by whoever builds it. onCreateViewHolder inflates sample_sticker_item_layout, requires its
 * contentType and sticker_image views, and stores a ConstraintImagesBinding on the holder.
 * onBindViewHolder loads the object's path into rightImage through Glide, marks content types 1 to
 * 3 with a badge on leftImage, and attaches a DialogActionListener2 to the whole row.
 */
package app.wallpaper.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ConstraintImagesBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.model.SingleS3DataObject;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;
import app.ai.wallpaper.DialogActionListener2;
import viewmodel.FontViewModel;

public final class StickersAdapter extends ListAdapter {
	public FontViewModel callback;

	public StickersAdapter(DiffUtil.ItemCallback callback) {
		super(callback);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Each position is its own view type, so a holder is only reused at the position it was
		// made for.
		return position;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int number) {
		FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
		ConstraintImagesBinding imagesBinding = (ConstraintImagesBinding) viewHolder.binding;

		SingleS3DataObject dataObject = (SingleS3DataObject) this.getItem(viewHolder.getAbsoluteAdapterPosition());
		// The path is passed to Glide as the complete source, with no base URL added.
		// animated_templated_loader shows until the image arrives.
		String path = ((SingleS3DataObject) this.getItem(viewHolder.getAbsoluteAdapterPosition())).getPath();
		((RequestBuilder) Glide.with(MyApplication.instance).load(path)
				.placeholder(R.drawable.animated_templated_loader)).into(imagesBinding.rightImage);

		// For a type of 0 or below, leftImage is left as inflated. For a type above 3, leftImage
		// is made visible but no image is set on it.
		if(dataObject.getType() > 0) {
			ImageView contentType = imagesBinding.leftImage;
			contentType.setVisibility(View.VISIBLE);
			if(dataObject.getType() == 1) {
				contentType.setImageResource(R.drawable.ad_base_content_ic);
			} else if(dataObject.getType() == 2) {
				contentType.setImageResource(R.drawable.pro_content_ic);
			} else if(dataObject.getType() == 3) {
				contentType.setImageResource(R.drawable.type_3_content_ic);
			}
		}
		// The event name joins "Sticker", the filename and the bind position. For example,
		// filename "cat.png" at position 2 gives "Stickercat.png2". The listener also gets the
		// data object and the value 12.
		DialogActionListener2 globalItemClickListener = new DialogActionListener2(this, "Sticker" + dataObject.getFilename() + number, AppsKitSDKEventType.ITEM, dataObject, 12);
		viewHolder.itemView.setOnClickListener(globalItemClickListener);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.sample_sticker_item_layout, parent, false);
		int missingId;
		ImageView contentType = (ImageView) ViewBindings.findChildViewById(itemView, R.id.contentType);
		if (contentType != null) {
			// contentType is checked before sticker_image, so missingId names whichever is absent
			// first.
			ImageView stickerImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.sticker_image);
			if (stickerImage != null) {
				ConstraintLayout rootView = (ConstraintLayout) itemView;
				ConstraintImagesBinding binding = new ConstraintImagesBinding(rootView, contentType, stickerImage);
				FavouriteViewHolder viewHolder = new FavouriteViewHolder(rootView);
				viewHolder.binding = binding;
				return viewHolder;
			}
			missingId = R.id.sticker_image;
		} else {
			missingId = R.id.contentType;
		}
		// The id is resolved to its resource name so the exception message names the missing view.
		Resources res = itemView.getResources();
		String resourceName = res.getResourceName(missingId);
		String concat = "Missing required view with ID: ".concat(resourceName);
		NullPointerException nullPointerException = new NullPointerException(concat);
		throw nullPointerException;
	}
}
