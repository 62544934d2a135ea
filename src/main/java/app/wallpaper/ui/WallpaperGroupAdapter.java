/*
 * Shows a list where null entries are ad slots and other entries are wallpaper groups. Ad slots
 * get the native ad layout and nothing else. A group's card is built from its first non-null
 * wallpaper: the item count, a badge chosen by type and purchase state, five preview images loaded
 * through Glide, and a click listener. activity, basePath and items are public fields that must be
 * set before the RecyclerView first asks for rows.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import billing.PurchaseManager;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.TrendingItemLayoutBinding;
import cache.CacheStrategy;
import y1.AdLoader;
import app.ai.wallpaper.DialogActionListener2;
import options.ImageOptions;
import transform.CropTransformation;
import transform.ShapeTransformation;
import app.media.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

import java.text.MessageFormat;
import java.util.List;

public final class WallpaperGroupAdapter extends RecyclerView.Adapter {
    private static final int TYPE_AD = 1;
    private static final int TYPE_WALLPAPER = 2;

    public String basePath;
    /**
     * Holds the URL built last in onBindViewHolder, which after a finished bind is the fifth
     * preview's.
     */
    public String currentUrl;
    public Activity activity;
    public AdLoader adLoader;
    /**
     * Null entries are ad slots; the list must be set before getItemCount is called.
     */
    public List items;
    // The category shown, handed to the wallpaper screen on a click; null outside a category.
    public String categoryName;

    public WallpaperGroupAdapter(){}

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null) {
            return TYPE_AD;
        }

        return TYPE_WALLPAPER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_AD) {
            // Both layouts are inflated with the activity's inflater, so activity must be set
            // first.
            NativeAdBinding nativeAdBinding = NativeAdBinding.inflate(LayoutInflater.from(activity), viewGroup);
            FavouriteViewHolder favouriteViewHolder2 = new FavouriteViewHolder(nativeAdBinding.rootView);
            favouriteViewHolder2.binding = nativeAdBinding;
            return favouriteViewHolder2;
        } else {
            TrendingItemLayoutBinding inflate = TrendingItemLayoutBinding.inflate(LayoutInflater.from(activity), viewGroup);
            FavouriteViewHolder favouriteViewHolder = new FavouriteViewHolder(inflate.rootView);
            favouriteViewHolder.binding = inflate;
            return favouriteViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) viewHolder;

        // Ad rows return here with only the inflated native ad layout.
        if (items.get(favouriteViewHolder.getAdapterPosition()) == null) {
            NativeAdBinding nativeAdBinding = (NativeAdBinding) favouriteViewHolder.binding;
            return;
        }

        TrendingItemLayoutBinding itemBinding = (TrendingItemLayoutBinding) favouriteViewHolder.binding;
        // The group's first non-null wallpaper is read next; if there is none, that read throws
        // IndexOutOfBoundsException, so every group must hold at least one.
        WallpaperGroup wallpaperModel = (WallpaperGroup) items.get(favouriteViewHolder.getAbsoluteAdapterPosition());

        // The first wallpaper of the group stands for the whole group.
        WallpaperModel wallpaperModel1 = (WallpaperModel) wallpaperModel.getNonNullWallpapers().get(0);
        // For example, a count of 12 reads "Items(12)"; MessageFormat adds locale grouping, so
        // 1500 reads "Items(1,500)" in English.
        itemBinding.itemCount.setText(MessageFormat.format("Items({0})", wallpaperModel1.getCount()));
        // One options object, with the crop and then the shape transformation, is applied to all
        // five previews.
        ImageOptions options = (ImageOptions) new ImageOptions().withTransforms(new CropTransformation(), new ShapeTransformation());

        int type = wallpaperModel1.getType();
        CacheStrategy diskCachePolicyFlag = CacheStrategy.DEFAULT;
        Activity context = activity;
        ImageView proIcon = itemBinding.proIcon;
        // Hiding the badge first keeps a reused holder from showing one left from an earlier row.
        proIcon.setVisibility(View.GONE);
        // Without a purchase, type 2 items show the badge and type 1 items show the ad icon.
        proBadge:
        {
            // A type 2 wallpaper without a purchase shows the badge and breaks out, skipping the
            // ad icon check; with a purchase it falls through, fails the type 1 test and stays
            // hidden. Other types also stay hidden.
            if (type == 2) {
                context.getApplicationContext();
                PurchaseManager.getInstance().getClass();
                if (!PurchaseManager.isProPurchased()) {
                    proIcon.setVisibility(View.VISIBLE);
                    break proBadge;
                }
            }
            if (wallpaperModel1.getType() == 1) {
                context.getApplicationContext();
                PurchaseManager.getInstance().getClass();
                if (!PurchaseManager.isProPurchased()) {
                    proIcon.setVisibility(View.VISIBLE);
                    ((RequestBuilder) com.adjust.sdk.a_2.p(R.drawable.ad_icon_small, Glide.with(context.getApplicationContext()), diskCachePolicyFlag)).into(proIcon);
                }
            }
        }

        // Preview i goes into the i-th image view; with path "nature/" and extension ".jpg",
        // preview 3 loads basePath + "nature/Data3.jpg" into thirdImage.
        for (int i = 1; i <= 5; i++) {
            currentUrl = basePath + wallpaperModel1.getPath() + "Data" + i + wallpaperModel1.getExt();
            ImageView imageView = null;
            if (i == 1) {
                imageView = itemBinding.firstImage;
            } else if (i == 2) {
                imageView = itemBinding.secondImage;
            } else if (i == 3) {
                imageView = itemBinding.thirdImage;
            } else if (i == 4) {
                imageView = itemBinding.fourthImage;
            } else if (i == 5) {
                imageView = itemBinding.fifthImage;
            }

            RequestBuilder request = (RequestBuilder) Glide.with(activity).load(currentUrl).diskCacheStrategy(diskCachePolicyFlag);
            // dontAnimate makes each image appear without a transition once loaded, and the
            // placeholder shows until then.
            RequestBuilder adjustedRequest = (RequestBuilder) request.dontAnimate();
            RequestBuilder placeholderRequest = (RequestBuilder) adjustedRequest.placeholder(R.drawable.placeholder_image);
            RequestBuilder styledRequest = placeholderRequest.apply(options);
            styledRequest.into(imageView);

        }

        // The event label is built from the position passed to this bind, and the listener gets
        // the group's first wallpaper with code 13.
        viewHolder.itemView.setOnClickListener(new DialogActionListener2(this,
                StringUtils.concatInt("Trending", position), AppsKitSDKEventType.ITEM, wallpaperModel1, 13));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
