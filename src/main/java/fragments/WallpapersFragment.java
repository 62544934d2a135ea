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
import com.example.appboilerplate.model.SingleWallpaperModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One pager page of wallpapers: a two-column grid of the thumbnails in the "LST" argument. "POS" is
 * the page's position and "NAME" its category name, when there is one. Entries that are not
 * wallpapers (such as ad slots) take no cell.
 */
public class WallpapersFragment extends Fragment {

    public static WallpapersFragment newInstance(int position, List wallpapers) {
        WallpapersFragment fragment = new WallpapersFragment();
        Bundle args = new Bundle();
        ArrayList<Parcelable> list = new ArrayList<>();
        if (wallpapers != null) {
            for (Object item : wallpapers) {
                if (item instanceof Parcelable) {
                    list.add((Parcelable) item);
                }
            }
        }
        args.putParcelableArrayList("LST", list);
        args.putInt("POS", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<SingleWallpaperModel> wallpapers = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Parcelable> list = args.getParcelableArrayList("LST");
            if (list != null) {
                for (Parcelable item : list) {
                    if (item instanceof SingleWallpaperModel) {
                        wallpapers.add((SingleWallpaperModel) item);
                    }
                }
            }
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        recyclerView.setAdapter(new ThumbnailAdapter(wallpapers));
        return recyclerView;
    }

    static final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<SingleWallpaperModel> wallpapers;

        ThumbnailAdapter(List<SingleWallpaperModel> wallpapers) {
            this.wallpapers = wallpapers;
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int height = parent.getResources().getDisplayMetrics().heightPixels / 3;
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(wallpapers.get(position).getThumbnailPath()).into((ImageView) holder.itemView);
        }
    }
}
