/*
 * Shows one thumbnail tile per wallpaper group, with null entries in items serving as native ad
 * slots. Null entries take view type 2 and an ad layout, and AdsManager shows its native ad there
 * when the activity is an AppsKitSDKBaseActivity. Other entries are cast to WallpaperGroup, and
 * the first of the group's non-null wallpapers supplies the thumbnail path and title. Clicking a
 * tile passes that model and the built path to a WallpaperClickListener.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeTrendingItemBinding;
import app.ui.binding.NativeAdBinding;
import app.media.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity;
import com.dorberia.wallpaper.R;
import y1.AdLoader;

import java.text.MessageFormat;
import java.util.List;

public final class TrendingThumbAdapter extends RecyclerView.Adapter<FavouriteViewHolder> {
    public Activity activity;
    /**
     * Each entry is a WallpaperGroup, or null to mark an ad slot.
     */
    public List items ;

    public String baseUrl ;

    public AdLoader listener ;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // null entries are ad slots
        if(items.get(position)==null){
            return 2;
        }
        return 1;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 2 comes from getItemViewType for null items.
        if(viewType==2){
            NativeAdBinding nativeAd = NativeAdBinding.inflate(LayoutInflater.from(activity), parent);
            FavouriteViewHolder holder = new FavouriteViewHolder(nativeAd.getRoot());
            holder.binding = nativeAd;
            return holder;
        }

        HomeTrendingItemBinding binding = HomeTrendingItemBinding.inflate(LayoutInflater.from(activity), parent);
        FavouriteViewHolder holder = new FavouriteViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder ;
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {

        if(items.get(holder.getAdapterPosition())==null){
            // ad slot, nothing to bind
            NativeAdBinding nativeAd = (NativeAdBinding) holder.binding ;
            // The slot shows the screen's native ad (none without an ad configuration).
            if (activity instanceof AppsKitSDKBaseActivity) AdsManager.getInstance().showNative(activity, nativeAd.adContainer, ((AppsKitSDKBaseActivity) activity).getPlaceholder(), true, R.layout.custom_native_view, null);
        }else {

            HomeTrendingItemBinding binding = (HomeTrendingItemBinding) holder.binding;
            // get(0) needs the group to have at least one non-null wallpaper; this read uses
            // getAbsoluteAdapterPosition, while the null check above uses getAdapterPosition.
            WallpaperModel wallpaperModel = (WallpaperModel) ((WallpaperGroup) items.get(holder.getAbsoluteAdapterPosition())).getNonNullWallpapers().get(0);

            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new p0.h_2(), new p0.y_2());

            // For example, path walls/a and extension .jpg give walls/aData1thumbnail.jpg, which
            // baseUrl then prefixes.
            String ext = wallpaperModel.getPath() + "Data1thumbnail" + wallpaperModel.getExt();
            String path = baseUrl + ext;
            Log.d("cvv", "onBindViewHolder: Home Trending Adapter PATH --> " + path);
            Glide.with(activity)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .apply(requestOptions)
                    .placeholder(R.drawable.placeholder_image)
                    .into(binding.categoryIv);

            Object[] arg = new Object[1];
            arg[0] = wallpaperModel.getTitle();

            // MessageFormat with a lone {0} renders the title as text.
            binding.categoryData.setText(MessageFormat.format("{0}",  arg));


            // The listener gets the full thumbnail path, the same string passed to Glide.
            holder.itemView.setOnClickListener(new WallpaperClickListener(TrendingThumbAdapter.this,StringUtils.concatInt("Trending",position),AppsKitSDKEventType.ITEM,   wallpaperModel,path, 4));

        }

    }

}
