/*
 * Shows the numbered images of one WallpaperModel as tiles, one per count returned by getCount.
 * Each tile's path is made of basePath, the model path, Data, the one-based position and the
 * extension. Glide loads that path, and the like icon shows as selected when WallpaperManager2's
 * liked list contains it. For users without the pro purchase, model types 1, 2 and 3 hide the like
 * icon, and types 1 and 2 also show a pro badge, with type 1 drawing an ad icon into it.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PopularItemBinding;
import com.applovin.impl.l9_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.appboilerplate.activities.ActionClickListener;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.WallpaperManager2;
import app.logging.CodecLogger;
import viewmodel.WallpaperViewModel;
import com.dorberia.wallpaper.R;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter<FavouriteViewHolder> {

    public FragmentActivity activity;
    /**
     * The one model whose images are listed; while it is null there are no rows.
     */
    public WallpaperModel wallpaper;

    public WallpaperViewModel listener ;

    /**
     * Prefix of every tile path, and so also part of the string matched against the liked list.
     */
    public String basePath ;


    @Override
    public int getItemCount() {
        return wallpaper == null ? 0 : wallpaper.getCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled for the same position.
        return position;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PopularItemBinding binding = PopularItemBinding.inflate(LayoutInflater.from(activity), parent);
        FavouriteViewHolder holder = new FavouriteViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder ;
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {

        PopularItemBinding binding = (PopularItemBinding) holder.binding;
        // The position is shifted to start at 1: adapter position 0 with path walls/a and
        // extension .jpg gives basePath followed by walls/aData1.jpg.
        String path = basePath + wallpaper.getPath() + "Data" + (holder.getAdapterPosition() + 1) + wallpaper.getExt();
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new p0.h_2(), new p0.y_2());

        Glide.with(activity)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .apply(requestOptions)
                .placeholder(R.drawable.wallpapers_placeholder)
                .into(binding.imageView);


        // Type 2 without the pro purchase swaps the like icon for the badge as laid out.
        if (wallpaper.getType()== 2){
            CodecLogger.getDailyInstance();
            if (!CodecLogger.isProPurchased()){
                binding.likeIcon.setVisibility(View.GONE);
                binding.proBadge.setVisibility(View.VISIBLE);
            }
        }

        // Type 1 does the same as type 2 and then loads the ad icon drawable into the badge view.
        if (wallpaper.getType()==1){
            CodecLogger.getDailyInstance();
            if (!CodecLogger.isProPurchased()){
                binding.likeIcon.setVisibility(View.GONE);
                binding.proBadge.setVisibility(View.VISIBLE);

                ((RequestBuilder) com.adjust.sdk.a_2.p(R.drawable.ad_icon_small,
                        Glide.with(activity.getApplicationContext()), DiskCacheStrategy.AUTOMATIC))
                        .into(binding.proBadge);

            }
        }

        // Type 3 only hides the like icon and leaves the badge's visibility as inflated.
        if (wallpaper.getType()== 3){
            CodecLogger.getDailyInstance();
            if (!CodecLogger.isProPurchased()){
                binding.likeIcon.setVisibility(View.GONE);
            }
        }


        WallpaperManager2.getInstance();
        List likedWalls = WallpaperManager2.getCurrentUserLikedWalls();
        // The liked list is matched against the full built path, so a stored entry only matches
        // when it was built with the same basePath.
        if (likedWalls != null && likedWalls.contains(path)) {
            ((RequestBuilder) com.adjust.sdk.a_2.p(R.drawable.selected_like_btn,
                    Glide.with(activity.getApplicationContext()), DiskCacheStrategy.AUTOMATIC))
                    .into(binding.likeIcon);
        }


        // Both listeners receive this adapter; the like listener also gets the path and the
        // binding.
        holder.itemView.setOnClickListener(new ActionClickListener(7, this, holder));

        binding.likeIcon.setOnClickListener(new l9_2(this, path, binding, 5));

    }
}
