/*
 * Shows liked wallpaper image URLs as tiles. Each bind loads the URL with Glide and two
 * transforms, and it switches the like icon to its selected drawable when WallpaperManager2's
 * liked list contains that URL. It also attaches a tile click handler and a like click handler,
 * both tagged with the item's position. activity and items must be set before the adapter is
 * attached.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.StringUtils;
import app.ai.wallpaper.DialogActionListener2;
import app.ui.binding.PopularItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;
import viewmodel.WallpaperViewModel;

import java.util.List;

public final class FavouriteAdapter extends RecyclerView.Adapter<FavouriteViewHolder> {

    public FragmentActivity activity;
    /**
     * Image URLs or paths; each one is loaded directly and also compared with the liked list.
     */
    public List<String> items ;
    public WallpaperViewModel listener ;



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
        // Each position is its own view type, so a holder is only recycled for the same position;
        // getItemId likewise uses the position as the id.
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

        RequestOptions requestOptions = new RequestOptions()
                .transforms(new p0.h_2(), new p0.y_2());
        // holder.getAdapterPosition() is used here and below instead of the position argument.
        Glide.with(activity)
                .load(items.get(holder.getAdapterPosition()))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .apply(requestOptions)
                .placeholder(R.drawable.placeholder_image)
                .into(binding.imageView);

        WallpaperManager2.getInstance();
        List likedWalls = WallpaperManager2.getCurrentUserLikedWalls();
        // Only the selected state is set; when the URL is not liked, nothing here changes the icon
        // from what the layout shows.
        if (likedWalls != null && likedWalls.contains(items.get(holder.getAdapterPosition()))){
            ((RequestBuilder) com.adjust.sdk.a_2.p(R.drawable.selected_like_btn,
                    Glide.with(activity.getApplicationContext()), DiskCacheStrategy.AUTOMATIC))
                    .into(binding.likeIcon);
        }

        // Event names join a prefix with the bind-time position, so position 3 gives a name built
        // from Favourite and 3.
        holder.itemView.setOnClickListener(new DialogActionListener2(this,StringUtils.concatInt("Favourite",position), AppsKitSDKEventType.ITEM,               holder, 8));

        binding.likeIcon.setOnClickListener(new WallpaperClickListener(this,StringUtils.concatInt("LikeFavourite",position), AppsKitSDKEventType.ITEM, holder, binding, 2));

    }
}
