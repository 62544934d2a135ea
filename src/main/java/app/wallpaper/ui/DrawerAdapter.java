/*
 * Binds each drawer name in items to a row with a title and a nested list of that drawer's
 * entries. For each row, onBindViewHolder reads the drawer's type string from WallpaperManager2
 * and turns it into a numeric drawer type. It then fetches the drawer's entries from drawersMap by
 * name and picks one of several child adapters from a layout code derived from that type. All but
 * two of the child adapters get the list with ad slots inserted, and the chosen adapter is
 * attached with a layout manager built by WallpaperAdapterUtils. Binding the last row saves a date
 * text under STORED_DATE, and the public fields must be set before the adapter is attached.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapter.PageTransformer;
import app.logging.CodecLogger;
import app.ui.binding.DrawerItemBinding;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperAdapterUtils;
import com.example.appboilerplate.utils.WallpaperManager2;
import f1.AppIdHelper;
import viewmodel.WallpaperViewModel;
import y1.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class DrawerAdapter extends RecyclerView.Adapter<FavouriteViewHolder> {

    public Activity activity;
    /**
     * Drawer names, each a String that is shown as the row title and used as a key into
     * drawersMap; its size is the row count.
     */
    public ArrayList items ;
    /**
     * Maps a drawer name to a Collection of that drawer's entries; a missing or non-Collection
     * value leaves that drawer empty.
     */
    public Map drawersMap ;
    /**
     * Handed to the child adapters that take an AdLoader: TrendingThumbAdapter,
     * WallpaperGroupAdapter, CategoryAdapter and both HomePopularTrendingAdapter cases.
     */
    public AdLoader adListener ;

    /**
     * Click target passed to ColorAdapter, CategoryListAdapter, HomePopularTrendingAdapter and
     * PopularWallpaperAdapter.
     */
    public WallpaperViewModel listener ;

    @Override
    public int getItemCount() {
        Log.d("cvv", "getItemCount: is called --> "+items.size());
        return items.size();
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One drawer layout serves every position; viewType is not consulted.
        DrawerItemBinding binding = DrawerItemBinding.inflate(LayoutInflater.from(activity), parent);
        FavouriteViewHolder holder = new FavouriteViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder ;
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {
        Log.d("cvv", "onBindViewHolder: is called");

        DrawerItemBinding binding = (DrawerItemBinding) holder.binding;
        // Reads by absolute adapter position rather than the position argument, so the name
        // matches the holder's current slot.
        String currentDrawerFromList = (String) items.get(holder.getAbsoluteAdapterPosition());
        Log.d("dvv", "onBindViewHolder: List Item --> "+currentDrawerFromList);

        binding.drawerName.setText(currentDrawerFromList);
        // This type string is compared with AppIdHelper.typeName for each candidate type in the
        // loop below.
        String drawerTypeName = WallpaperManager2.getInstance().getDrawerType(currentDrawerFromList);

        // unknown names fall back to the first drawer type
        int drawerType = 1;
        for (int type : com.adcolony.sdk.t_2.e(8)) {
            if (AppIdHelper.typeName(type).equals(drawerTypeName)) {
                drawerType = type;
                break;
            }
        }

        String drawerTypeLabel;
        // The label only feeds the log line below: type 4 logs CATEGORY, and a type outside 1 to 8
        // logs the text null.
        switch (drawerType) {
            case 1:
                drawerTypeLabel = "HORIZONTAL";
                break;
            case 2:
                drawerTypeLabel = "COLOR";
                break;
            case 3:
                drawerTypeLabel = "LIST";
                break;
            case 4:
                drawerTypeLabel = "CATEGORY";
                break;
            case 5:
                drawerTypeLabel = "POPULARORTRENDING";
                break;
            case 6:
                drawerTypeLabel = "FEATURED";
                break;
            case 7:
                drawerTypeLabel = "CATEGORIES";
                break;
            case 8:
                drawerTypeLabel = "GRID";
                break;
            default:
                drawerTypeLabel = "null";
                break;
        }

        Log.d("dvv", "onBindViewHolder: DrawersType --> "+drawerTypeLabel);


       ArrayList list ;


        try{
            // A null value makes new ArrayList throw NullPointerException and a non-Collection
            // value makes the cast throw ClassCastException; the catch below handles both.
            Collection reqItems = (Collection) drawersMap.get(items.get(holder.getAbsoluteAdapterPosition()));

             list = new ArrayList (reqItems);

        }catch (Exception e){
            // a missing drawer entry shows an empty drawer
           list = new ArrayList ();

        }

        RecyclerView.Adapter<?> adapter;
       // The returned code, not drawerType itself, selects the child adapter: codes 0 to 6 each
       // have a case, and any other value takes the default.
       int layoutItem =  com.adcolony.sdk.t_2.d(drawerType);


            switch (layoutItem){
                case 0: {
                    // Codes 1 and 6 pass the plain list; every other code passes the list returned
                    // by insertAdSlotsForModels.
                    List listWithAds = WallpaperAdapterUtils.insertAdSlotsForModels(list);
                    TrendingThumbAdapter trendingThumbAdapter = new TrendingThumbAdapter();
                    trendingThumbAdapter.activity = activity ;
                    trendingThumbAdapter.items = listWithAds ;
                    trendingThumbAdapter.listener = adListener ;
                    PageTransformer.getInstance();
                    trendingThumbAdapter.baseUrl = PageTransformer.getBasePath();
                    adapter = trendingThumbAdapter;
                    break;
                }
                case 1: {
                    ColorAdapter wallpaperAdapter2 = new ColorAdapter();
                    wallpaperAdapter2.activity = activity ;
                    wallpaperAdapter2.clickListener = listener ;
                    wallpaperAdapter2.items = list ;
                    PageTransformer.getInstance();
                    wallpaperAdapter2.baseUrl = PageTransformer.getBasePath();
                    adapter = wallpaperAdapter2;
                    break;
                }
                case  2: {
                    List listWithAds = WallpaperAdapterUtils.insertAdSlotsForModels(list);

                    WallpaperGroupAdapter wallpaperGroupAdapter = new WallpaperGroupAdapter() ;
                    wallpaperGroupAdapter.items = listWithAds ;
                    wallpaperGroupAdapter.activity = activity ;
                    wallpaperGroupAdapter.adLoader = adListener ;
                    PageTransformer.getInstance();
                    wallpaperGroupAdapter.basePath = PageTransformer.getBasePath();
                    adapter = wallpaperGroupAdapter;
                    break;
                }
                case 3: {
                    List listWithAds = WallpaperAdapterUtils.insertAdSlotsForModels(list);

                    CategoryListAdapter categoryListAdapter =new CategoryListAdapter() ;
                    categoryListAdapter.activity = activity ;
                    categoryListAdapter.items = listWithAds;
                    categoryListAdapter.clickListener = listener;
                    PageTransformer.getInstance();
                    categoryListAdapter.baseUrl = PageTransformer.getBasePath();
                    adapter = categoryListAdapter;
                    break;
                }
                case 4: {
                    List listWithAds = WallpaperAdapterUtils.insertAdSlotsForModels(list);

                    // Codes 4 and 5 build the same adapter class and differ only in the label
                    // string passed in.
                    adapter = new HomePopularTrendingAdapter(activity, "PopularTrending",
                           listWithAds ,listener, adListener);
                    break;
                }
                case 5: {
                    List listWithAds = WallpaperAdapterUtils.insertAdSlotsForModels(list);

                    adapter = new HomePopularTrendingAdapter(activity, "Featured",
                            listWithAds,
                           listener, adListener);
                    break;
                }

                case 6: {
                    CategoryAdapter categoryAdapter = new CategoryAdapter() ;
                    categoryAdapter.activity = activity ;
                    categoryAdapter.items = list ;
                    categoryAdapter.itemListener = adListener ;
                    PageTransformer.getInstance();
                    categoryAdapter.basePath = PageTransformer.getBasePath();
                    adapter = categoryAdapter;
                    break;
                }
                default: {

                    List listWithAds = WallpaperAdapterUtils.insertAdSlotsForModels(list);

                     PopularWallpaperAdapter  popularWallpaperAdapter = new PopularWallpaperAdapter();
                     popularWallpaperAdapter.activity = activity;
                     popularWallpaperAdapter.items = listWithAds;
                     popularWallpaperAdapter.listener = listener;
                     PageTransformer.getInstance();
                     popularWallpaperAdapter.basePath = PageTransformer.getBasePath();
                     adapter = popularWallpaperAdapter ;
                     break;
                }

        }


            // The layout manager is built from the chosen adapter and drawerType, so it follows
            // the drawer type rather than the layout code.
            LinearLayoutManager layoutManager =
                    WallpaperAdapterUtils.createLayoutManager(activity, adapter, drawerType);

            binding.drawerRecycler.setLayoutManager(layoutManager);
            binding.drawerRecycler.setAdapter(adapter);

        // remember the date once the last drawer is bound
        if (holder.getAbsoluteAdapterPosition()==items.size()-1){
            // getDailyInstance supplies the text that is stored; binding the last row again, as
            // after scrolling back to it, saves it again.
            CodecLogger logger = CodecLogger.getDailyInstance();
            PreferenceStore.getAppInstance().save("STORED_DATE", logger.text);
        }

    }
}
