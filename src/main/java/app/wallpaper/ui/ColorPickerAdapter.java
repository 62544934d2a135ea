/*
 * Renders a row of color swatches from a ListAdapter of Integer values, with IntegerDiffCallback
 * comparing them. Each row paints the GradientDrawable background of firstImage with its color.
 * The exception is an entry equal to the color_pallete_img drawable id, which shows that drawable
 * instead. The row whose value equals selectedColor shows secondImage and is kept in selectedView.
 * Taps on firstImage go to an a_2 listener built with this adapter, the color, the holder and the
 * binding.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.RelativeImagesBinding;
import callbacks.ColorSelectionCallback;
import com.dorberia.wallpaper.R;

public final class ColorPickerAdapter extends ListAdapter {
	public ColorSelectionCallback listener;
	/**
	 * When this is null, no row is marked as selected during bind.
	 */
	public Integer selectedColor;
	/**
	 * Holds the secondImage of the most recently bound row whose color matched selectedColor.
	 */
	public ImageView selectedView;

	public ColorPickerAdapter() {
		super(new IntegerDiffCallback());
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Each position is its own view type, so a holder stays with one swatch.
		return position;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
		RelativeImagesBinding imagesBinding = (RelativeImagesBinding) viewHolder.binding;

		Drawable firstImageBackground = imagesBinding.firstImage.getBackground();
		Integer localColor = (Integer) getItem(viewHolder.getAbsoluteAdapterPosition());
		// equals compares boxed values, so any Integer with the same value matches. This method
		// only sets secondImage to VISIBLE and never changes it otherwise.
		if(selectedColor != null && selectedColor.equals(localColor)) {
			selectedView = imagesBinding.secondImage;
			selectedView.setVisibility(View.VISIBLE);
		}

		// Painting happens only when the background is a GradientDrawable. Any other background is
		// left as inflated.
		if(firstImageBackground instanceof GradientDrawable) {
			GradientDrawable drawable = (GradientDrawable) firstImageBackground;
			// localColor is unboxed for this comparison, so a null entry would throw here. An
			// entry equal to the drawable id acts as a marker for the palette image rather than as
			// a color.
			if(localColor != R.drawable.color_pallete_img) {
				drawable.setColor(localColor);
				imagesBinding.firstImage.setBackground(drawable);
			} else {
				View itemView = viewHolder.itemView;
				Context context = itemView.getContext();
				Drawable palleteDrawable = ContextCompat.getDrawable(context, R.drawable.color_pallete_img);
				imagesBinding.firstImage.setBackground(palleteDrawable);
			}
		}
		View.OnClickListener listener = new com.chartboost.mediation.referenceadapter.sdk.a_2(1, this, localColor, viewHolder, imagesBinding);
		imagesBinding.firstImage.setOnClickListener(listener);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.custom_colors, parent, false);
		int missingId;
		ImageView customColorIv = (ImageView) ViewBindings.findChildViewById(itemView, R.id.custom_color_iv);
		if (customColorIv != null) {
			// custom_color_iv is checked first and selected_icon second, and both must exist
			// before a holder is built.
			ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.selected_icon);
			if (selectedIcon != null) {
				RelativeLayout rootView = (RelativeLayout) itemView;
				RelativeImagesBinding binding = new RelativeImagesBinding(rootView, customColorIv, selectedIcon);
				FavouriteViewHolder viewHolder = new FavouriteViewHolder(rootView);
				viewHolder.binding = binding;
				return viewHolder;
			}
			// This is reached when custom_color_iv exists but selected_icon does not.
			missingId = R.id.selected_icon;
		} else {
			missingId = R.id.custom_color_iv;
		}
		// The id is resolved to its resource name so the exception message names the absent view.
		Resources res = itemView.getResources();
		String resourceName = res.getResourceName(missingId);
		String concat = "Missing required view with ID: ".concat(resourceName);
		NullPointerException nullPointerException = new NullPointerException(concat);
		throw nullPointerException;
	}
}
