/*
 * Shows a list where null entries are ad slots and other entries are single wallpapers. A
 * wallpaper's card gets its title, item count, a badge chosen by type and purchase state, five
 * center-cropped previews loaded through Glide, and a click listener. Ad slots only get the native
 * ad layout. basePath, activity and items are public fields to be set before the RecyclerView asks
 * for rows.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import billing.PurchaseManager;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.TrendingItemLayoutBinding;
import cache.CacheStrategy;
import app.ai.wallpaper.DialogActionListener2;
import options.ImageOptions;
import transform.CropTransformation;
import transform.ShapeTransformation;
import app.media.StringUtils;
import viewmodel.WallpaperViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

import java.text.MessageFormat;
import java.util.List;

public final class WallpaperListAdapter extends RecyclerView.Adapter {

    public String basePath;
    public FragmentActivity activity;
    public List items;
    public WallpaperViewModel adLoader;

    @Override
    public final int getItemCount() {
        // The list must be set before the RecyclerView asks for its size.
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    // Null entries are ad slots.
    @Override
    public final int getItemViewType(int i) {
        return this.items.get(i) == null ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) viewHolder;
        // Later lookups in this bind call getAdapterPosition again instead of reusing this value.
        int adapterPosition = favouriteViewHolder.getAdapterPosition();
        List list = this.items;
        if (list.get(adapterPosition) == null) {
            // An ad row gets nothing bound beyond its inflated layout.
            NativeAdBinding nativeAdBinding = (NativeAdBinding) favouriteViewHolder.binding;
        } else {
            TrendingItemLayoutBinding trendingItemLayoutBinding = (TrendingItemLayoutBinding) favouriteViewHolder.binding;
            trendingItemLayoutBinding.categoryName.setText(((WallpaperModel) list.get(favouriteViewHolder.getAdapterPosition())).getTitle());
            // For example, a count of 8 reads "Items(8)"; larger counts get locale grouping, such
            // as "Items(2,000)" in English.
            trendingItemLayoutBinding.itemCount.setText(MessageFormat.format("Items({0})", Integer.valueOf(((WallpaperModel) list.get(favouriteViewHolder.getAdapterPosition())).getCount())));
            // The same crop and shape options are applied to all five previews after the center
            // crop.
            ImageOptions options = (ImageOptions) new ImageOptions().withTransforms(new CropTransformation(), new ShapeTransformation());
            int type = ((WallpaperModel) list.get(favouriteViewHolder.getAdapterPosition())).getType();
            CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;
            FragmentActivity fragmentActivity2 = this.activity;
            ImageView imageView = trendingItemLayoutBinding.proIcon;
            // Hiding the badge first keeps a reused holder from showing one set for an earlier
            // row.
            imageView.setVisibility(View.GONE);
            // Without a purchase, type 2 items show the badge and type 1 items show the ad icon.
            proBadge:
            {
                // A type 2 item without a purchase breaks out here and never reaches the ad icon
                // branch. After a purchase, neither branch touches the icon's visibility, so it
                // stays hidden.
                if (type == 2) {
                    fragmentActivity2.getApplicationContext();
                    PurchaseManager.getInstance().getClass();
                    if (!PurchaseManager.isProPurchased()) {
                        imageView.setVisibility(View.VISIBLE);
                        break proBadge;
                    }
                }
                // This test passes only for type 1; without a purchase, the ad icon is shown and
                // loaded into the badge's own view.
                if (((WallpaperModel) list.get(favouriteViewHolder.getAdapterPosition())).getType() == 1) {
                    fragmentActivity2.getApplicationContext();
                    PurchaseManager.getInstance().getClass();
                    if (!PurchaseManager.isProPurchased()) {
                        imageView.setVisibility(View.VISIBLE);
                        ((RequestBuilder) com.adjust.sdk.a_2.p(R.drawable.ad_icon_small, Glide.with(fragmentActivity2.getApplicationContext()), cacheStrategy)).into(imageView);
                    }
                }
            }
            // Preview number i2 builds the URL basePath + path + "Data" + i2 + extension; for
            // example, path "city/" and ".png" give basePath + "city/Data5.png" when i2 is 5.
            for (int i2 = 1; i2 <= 5; i2++) {
                RequestBuilder request = Glide.with(this.activity).load(this.basePath + ((WallpaperModel) list.get(favouriteViewHolder.getAdapterPosition())).getPath() + "Data" + i2 + ((WallpaperModel) list.get(favouriteViewHolder.getAdapterPosition())).getExt());
                RequestBuilder cachedRequest = (RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(cacheStrategy)).centerCrop();
                RequestBuilder placeholderRequest = (RequestBuilder) cachedRequest.placeholder(R.drawable.placeholder_image);
                RequestBuilder styledRequest = placeholderRequest.apply(options);
                ImageView imageView2 = null;
                // Preview 1 takes the else branch into firstImage, and previews 2 to 5 fill the
                // second to fifth image views.
                if (i2 != 1) {
                    if (i2 == 2) {
                        imageView2 = trendingItemLayoutBinding.secondImage;
                    } else if (i2 == 3) {
                        imageView2 = trendingItemLayoutBinding.thirdImage;
                    } else if (i2 == 4) {
                        imageView2 = trendingItemLayoutBinding.fourthImage;
                    } else if (i2 == 5) {
                        imageView2 = trendingItemLayoutBinding.fifthImage;
                    }
                } else {
                    imageView2 = trendingItemLayoutBinding.firstImage;
                }
                styledRequest.into(imageView2);
            }
            // The event label uses the bind's i argument, and the listener gets this holder,
            // rather than the model, with code 14.
            favouriteViewHolder.itemView.setOnClickListener(new DialogActionListener2(this, StringUtils.concatInt("Trending", i), AppsKitSDKEventType.ITEM, favouriteViewHolder, 14));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Layouts are inflated with the activity's inflater, so activity must be set first.
        FragmentActivity fragmentActivity = this.activity;
        // View type 1 from getItemViewType marks an ad slot; any other type inflates the wallpaper
        // card.
        if (i == 1) {
            NativeAdBinding inflate = NativeAdBinding.inflate(LayoutInflater.from(fragmentActivity), viewGroup);
            FavouriteViewHolder favouriteViewHolder = new FavouriteViewHolder(inflate.rootView);
            favouriteViewHolder.binding = inflate;
            return favouriteViewHolder;
        }
        TrendingItemLayoutBinding inflate2 = TrendingItemLayoutBinding.inflate(LayoutInflater.from(fragmentActivity), viewGroup);
        FavouriteViewHolder favouriteViewHolder2 = new FavouriteViewHolder(inflate2.rootView);
        favouriteViewHolder2.binding = inflate2;
        return favouriteViewHolder2;
    }
}
