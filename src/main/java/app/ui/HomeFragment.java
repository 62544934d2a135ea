/*
 * Sets up the home screen. First it confirms that the recycler, search button, search field and
 * search layout exist. It then reads the map from WallpaperManager2, indexes every wallpaper by
 * title in the shared WallpaperViewModel, and shows one HomeAdapter row per map key. Finally it
 * gives the search field an autocomplete list of those titles. SearchItemClickListener in mode 0
 * reads this fragment's viewModel and binding, so both are set before the view is returned.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.AdLoadRequest;
import viewmodel.WallpaperViewModel;
import app.wallpaper.ui.HomeAdapter;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeFragment extends Fragment {
    public WallpaperViewModel viewModel;
    /**
     * Holds the root, recycler and search field. SearchItemClickListener reads the search field
     * through binding.secondary.
     */
    public AdLoadRequest binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Each lookup first records its ID in missingId, so the exception at the end names the
        // missing view. For example, it names R.id.search_et when the search field is absent.
        int missingId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            missingId = R.id.search_btn;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.search_btn) != null) {
                missingId = R.id.search_et;
                AutoCompleteTextView searchField = (AutoCompleteTextView) ViewBindings.findChildViewById(view,
                        R.id.search_et);
                if (searchField != null) {
                    missingId = R.id.search_layout;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.search_layout) != null) {
                        binding = new AdLoadRequest((ConstraintLayout) view, recyclerView, searchField, 3);
                        viewModel = new ViewModelProvider(requireActivity()).get(WallpaperViewModel.class);
                        // Keys are String row labels and each value is a List of WallpaperModel,
                        // as the casts below require. The same map drives both the title index and
                        // the rows.
                        HashMap map = WallpaperManager2.getSharedInstance().getCategoriesByDrawer();

                        // Index every wallpaper by its title for the search box
                        WallpaperViewModel titleModel = viewModel;
                        titleModel.getClass();
                        Iterator iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            // Titles are map keys, so a title that appears twice, within one list
                            // or across lists, keeps only the wallpaper seen last. The index is
                            // never cleared here, so entries from earlier views stay in the shared
                            // view model.
                            for (WallpaperModel wallpaper : (List<WallpaperModel>) ((Map.Entry) iterator.next()).getValue()) {
                                titleModel.wallpapersByTitle.put(wallpaper.getTitle(), wallpaper);
                            }
                        }

                        RecyclerView categoryList = (RecyclerView) binding.primary;
                        FragmentActivity activity = requireActivity();
                        WallpaperViewModel adapterModel = viewModel;
                        HomeAdapter adapter = new HomeAdapter();
                        // Rows follow the map's key iteration order. A HashMap has no fixed order,
                        // so row order on screen can differ from the source order.
                        adapter.items = new ArrayList<>();
                        adapter.activity = activity;
                        adapter.drawersMap = map;
                        adapter.listener = adapterModel;
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            adapter.items.add(key);
                        }
                        categoryList.setAdapter(adapter);

                        FragmentActivity searchActivity = requireActivity();
                        WallpaperViewModel keysModel = viewModel;
                        keysModel.getClass();
                        // Suggestions come from the whole title index, so they include every title
                        // indexed so far, not only titles from this call's map.
                        ArrayList keys = new ArrayList<>();
                        for (Object entry : keysModel.wallpapersByTitle.entrySet()) {
                            keys.add((String) ((Map.Entry) entry).getKey());
                        }
                        // The adapter's entries are the same strings that SearchItemClickListener
                        // looks up in wallpapersByTitle. A threshold of 1 shows suggestions after
                        // the first typed character.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(searchActivity, android.R.layout.simple_list_item_1, keys);
                        ((AutoCompleteTextView) binding.secondary).setAdapter(arrayAdapter);
                        ((AutoCompleteTextView) binding.secondary).setOnItemClickListener(new SearchItemClickListener(this, arrayAdapter, 0));
                        ((AutoCompleteTextView) binding.secondary).setThreshold(1);
                        return (ConstraintLayout) binding.root;
                    }
                }
            }
        }
        // Reached when any of the four required views is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
