package fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.EmptyStateListener;
import com.example.appboilerplate.activities.FavWallpapersActivity;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.model.SingleWallpaperModel;

import callbacks.WallpaperItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One pager page of wallpapers: a two-column grid of the thumbnails in the "LST" argument. "POS" is
 * the page's position and "NAME" its category name, when there is one. Entries that are not
 * wallpapers (such as ad slots) take no cell; image paths (the favourites) are shown as they are. An
 * empty page of the favourites screen shows its empty state.
 */
public class WallpapersFragment extends Fragment {

    public static WallpapersFragment newInstance(int position, List wallpapers) {
        WallpapersFragment fragment = new WallpapersFragment();
        Bundle args = new Bundle();
        ArrayList<Parcelable> list = new ArrayList<>();
        // The favourites are image paths (FAVOURITE_WALLPAPER), not models.
        ArrayList<String> paths = new ArrayList<>();
        if (wallpapers != null) {
            for (Object item : wallpapers) {
                if (item instanceof Parcelable) {
                    list.add((Parcelable) item);
                } else if (item instanceof String) {
                    paths.add((String) item);
                }
            }
        }
        args.putParcelableArrayList("LST", list);
        args.putStringArrayList("PATHS", paths);
        args.putInt("POS", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Models and image paths; the cells show the models' thumbnails and the paths as they are.
        List<Object> wallpapers = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Parcelable> list = args.getParcelableArrayList("LST");
            if (list != null) {
                for (Parcelable item : list) {
                    if (item instanceof SingleWallpaperModel) {
                        wallpapers.add(item);
                    }
                }
            }
            if (args.getStringArrayList("PATHS") != null) {
                wallpapers.addAll(args.getStringArrayList("PATHS"));
            }
        }
        if (wallpapers.isEmpty() && getActivity() instanceof FavWallpapersActivity) {
            // Nothing liked yet: the empty state, whose button leads to the wallpapers.
            FavWallpapersActivity activity = (FavWallpapersActivity) getActivity();
            View empty = inflater.inflate(R.layout.fav_empty_state, container, false);
            empty.findViewById(R.id.empty_button).setOnClickListener(
                    new EmptyStateListener(activity, activity.getIntent().getBooleanExtra("isFav", false) ? 2 : 1));
            return empty;
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        recyclerView.setAdapter(new ThumbnailAdapter(wallpapers,
                getActivity() instanceof WallpaperItemListener ? (WallpaperItemListener) getActivity() : null));
        return recyclerView;
    }

    static final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Object> wallpapers;
        // The screen a tapped wallpaper opens from (HomeActivity, FavWallpapersActivity).
        final WallpaperItemListener listener;

        ThumbnailAdapter(List<Object> wallpapers, WallpaperItemListener listener) {
            this.wallpapers = wallpapers;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int height = parent.getResources().getDisplayMetrics().heightPixels / 3;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // A gap around each cell; the placeholder shows the cell until its thumbnail is in.
            int gap = Math.round(4 * parent.getResources().getDisplayMetrics().density);
            params.setMargins(gap, gap, gap, gap);
            image.setLayoutParams(params);
            image.setBackgroundResource(R.drawable.large_place_holder);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = wallpapers.get(position);
            Glide.with(holder.itemView).load(item instanceof SingleWallpaperModel
                    ? ((SingleWallpaperModel) item).getThumbnailPath() : item).into((ImageView) holder.itemView);
            if (listener != null && item != null) {
                holder.itemView.setOnClickListener(v -> open(item));
            }
        }

        /** A live wallpaper opens its player, a double one its pair, any other (or a favourite's path) the slider over this page. */
        void open(Object item) {
            if (item instanceof SingleLiveWallpaperModel) {
                listener.openLiveWallpaper((SingleLiveWallpaperModel) item);
            } else if (item instanceof SingleDoubleWallpaperModel) {
                listener.openDoubleWallpaper((SingleDoubleWallpaperModel) item);
            } else {
                listener.openWallpaperSlider(wallpapers.indexOf(item), new ArrayList<>(wallpapers));
            }
        }
    }
}
