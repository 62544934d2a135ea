/*
 * Binds each drawer name to a row with a title and a nested list. The name's type string from
 * WallpaperManager2 is mapped to a numeric drawer type. The drawer's list from drawersMap is
 * passed with the name through AppUtils.getShuffledList, and WallpaperAdapterUtils builds both the
 * child adapter and its layout manager from the drawer type. Binding the last row stores a date
 * text under STORED_DATE.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.CodecLogger;
import app.ui.binding.DrawerItemBinding;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperAdapterUtils;
import com.example.appboilerplate.utils.WallpaperManager2;
import f1.AppIdHelper;
import viewmodel.WallpaperViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter<FavouriteViewHolder> {

    public FragmentActivity activity;
    public ArrayList items ;
    /**
     * Keys are the drawer names in items; each value is cast to List while binding, so a value of
     * another type throws ClassCastException.
     */
    public HashMap drawersMap ;
    public WallpaperViewModel listener ;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DrawerItemBinding binding = DrawerItemBinding.inflate(LayoutInflater.from(activity), parent);
        FavouriteViewHolder holder = new FavouriteViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder ;
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {

        DrawerItemBinding binding = (DrawerItemBinding) holder.binding;
        binding.drawerName.setText((CharSequence) items.get(holder.getAdapterPosition()));

        // getAdapterPosition is read afresh for each lookup here and below.
        String drawerTypeName = WallpaperManager2.getInstance().getDrawerType((String) items.get(holder.getAdapterPosition()));

        // unknown names fall back to the first drawer type
        int drawerType = 1;
        for (int type : com.adcolony.sdk.t_2.e(8)) {
            if (AppIdHelper.typeName(type).equals(drawerTypeName)) {
                drawerType = type;
                break;
            }
        }

        // createAdapter picks the child adapter from drawerType alone; the shuffled list also
        // receives the drawer name.
        RecyclerView.Adapter adapter = WallpaperAdapterUtils.createAdapter(drawerType, activity,
                AppUtils.getShuffledList((String) items.get(holder.getAdapterPosition()), (List) drawersMap.get(items.get(holder.getAdapterPosition()))), listener);
        LinearLayoutManager layoutManager = WallpaperAdapterUtils.createLayoutManager(activity, adapter, drawerType);
        binding.drawerRecycler.setLayoutManager(layoutManager);
        binding.drawerRecycler.setAdapter(adapter);

        // remember the date once the last drawer is bound
        if (holder.getAdapterPosition() == items.size()-1){
            // The date is saved again whenever the last row is bound again.
            CodecLogger logger = CodecLogger.getDailyInstance();
            PreferenceStore.getAppInstance().save("STORED_DATE", logger.text);
        }

    }
}
