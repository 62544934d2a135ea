/*
 * Shows wallpaper tiles with a title, where null entries in items are ad slots that use a separate
 * native ad layout. getItemViewType maps null to view type 2 and anything else to 1, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder loads the image from baseUrl
 * plus the model's path, the literal Data1 and its extension, and sets the title. Non-null entries
 * must be WallpaperModel instances, or the cast in binding throws.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ai.wallpaper.DialogActionListener2;
import app.media.StringUtils;
import app.ui.binding.HomeTrendingItemBinding;
import app.ui.binding.NativeAdBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;
import viewmodel.WallpaperViewModel;

import java.text.MessageFormat;
import java.util.List;

public final class TrendingAdapter extends RecyclerView.Adapter<FavouriteViewHolder> {
    public FragmentActivity activity;
    /**
     * A mix of WallpaperModel entries and null ad slots.
     */
    public List items ;

    /**
     * Prefix put before every image path; if it is unset, the built string starts with the text
     * null.
     */
    public String baseUrl ;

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
        }else {

            HomeTrendingItemBinding binding = (HomeTrendingItemBinding) holder.binding;
            WallpaperModel wallpaperModel = (WallpaperModel) items.get(holder.getAdapterPosition());


            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new p0.h_2(), new p0.y_2());


            // For example, path walls/a and extension .jpg give baseUrl followed by
            // walls/aData1.jpg.
            String path = baseUrl + wallpaperModel.getPath() + "Data1" + wallpaperModel.getExt() ;

            Glide.with(activity)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .apply(requestOptions)
                    .placeholder(R.drawable.placeholder_image)
                    .into(binding.categoryIv);

            Object[] arg = new Object[1];
            arg[0] = wallpaperModel.getTitle();

            // MessageFormat with a lone {0} renders the title as text; a null title shows as the
            // text null.
            binding.categoryData.setText(MessageFormat.format("{0}",  arg));

        // Only wallpaper rows get a click handler; its name uses the bind-time position argument.
        holder.itemView.setOnClickListener(new DialogActionListener2(this,StringUtils.concatInt("Trending",position), AppsKitSDKEventType.ITEM,holder, 9));

        }
    }

}
