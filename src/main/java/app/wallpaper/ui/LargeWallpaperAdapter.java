/*
 * Pages through full-size wallpapers in one of two modes. With items null it shows itemCount pages
 * whose URLs are built from baseUrl and wallpaper. With items set, each entry is either an image
 * URL string or null, and a null shows adContainer in place of the image. Attaching it to a
 * RecyclerView with a LinearLayoutManager adds a PaginationScrollListener, which reads adsRemoved,
 * adInterval, baseUrl, wallpaper and items from this adapter and reports the visible page to
 * listener.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SelectedWallpaperItemBinding;
import preview.WallpaperPageListener;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.example.appboilerplate.model.WallpaperModel;
import com.dorberia.wallpaper.R;

import i0.l_2;

import java.util.List;

public final class LargeWallpaperAdapter extends RecyclerView.Adapter {
    /**
     * Page count, used only while items is null.
     */
    public int itemCount;
    /**
     * Not read here; PaginationScrollListener uses it to choose the pages that report an error
     * state.
     */
    public int adInterval;
    public WallpaperPageListener listener;
    public String baseUrl;
    public WallpaperModel wallpaper;
    public boolean adsRemoved;
    public FragmentActivity activity;
    public List items;

    @Override
    public int getItemCount() {
        return items == null ? itemCount : items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder at the same
        // position, and a holder whose image was hidden for a null entry is never rebound
        // elsewhere.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The count is checked at attach time, so it must already be above zero; otherwise no
        // scroll listener is added here.
        if (layoutManager instanceof LinearLayoutManager && getItemCount() > 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        SelectedWallpaperItemBinding binding = (SelectedWallpaperItemBinding) holder.binding;
        x0.f requestOptions = (x0.f) new x0.f().v(new p0.h_2(), new p0.y_2());
        l_2 diskCacheStrategy = l_2.e;
        // URL mode: page numbers come from the adapter position, not from a list.
        if (items == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(baseUrl);
            sb.append(wallpaper.getPath());
            sb.append("Data");
            // Names are 1-based: position 2 with "h/", "p/" and ".jpg" gives "h/p/Data3.jpg".
            sb.append(holder.getAbsoluteAdapterPosition() + 1);
            sb.append(wallpaper.getExt());
            String imageUrl = sb.toString();

            ((j_2) ((j_2)
                    ((j_2) b_2.e(this.activity).m(imageUrl)
                            .e(diskCacheStrategy)).b()).a(requestOptions)
                    .j(R.drawable.large_place_holder))
                    .B(binding.selectedImage);

        } else {
            // List mode: each entry is a complete image URL or null.
            Object item = items.get(holder.getAbsoluteAdapterPosition());
            if (item != null) {
                ((j_2) ((j_2)
                        ((j_2) b_2.e(this.activity).m((String) items.get(holder.getAbsoluteAdapterPosition()))
                                .e(diskCacheStrategy)).b()).a(requestOptions)
                        .j(R.drawable.large_place_holder))
                        .B(binding.selectedImage);
            } else {
                // A null entry hides the image and shows adContainer instead.
                binding.selectedImage.setVisibility(View.GONE);
                binding.adContainer.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every view type uses the same SelectedWallpaperItemBinding layout; only onBindViewHolder
        // differs by position.
        SelectedWallpaperItemBinding binding = SelectedWallpaperItemBinding.inflate(LayoutInflater.from(this.activity), parent);
        FavouriteViewHolder favouriteViewHolder = new FavouriteViewHolder(binding.rootView);
        favouriteViewHolder.binding = binding;
        return favouriteViewHolder;
    }
}
