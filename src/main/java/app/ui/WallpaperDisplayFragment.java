/*
 * Shows the wallpapers of the selected WallpaperType as swipeable pages with a matching tab strip.
 * It reads the type and the selected wallpaper from the activity-scoped WallpaperViewModel and
 * loads the list for that type from WallpaperManager2. It adds one tab per wallpaper, connects the
 * tabs and the ViewPager2, and opens on the tab whose path matches the selected wallpaper. With no
 * type set, it shows an error toast and saves NEED_UPDATE = true.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.CategoryBinding;
import app.ads.adapter.PageTransformer;
import content.ContentKey;
import viewmodel.WallpaperViewModel;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.example.appboilerplate.utils.WallpaperType;
import com.google.android.material.tabs.TabLayout;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;
import java.util.Objects;

public class WallpaperDisplayFragment extends Fragment {
    public CategoryBinding binding;
    /**
     * Filled in onCreateView before the pager adapter is built. It stays null when no wallpaper
     * type is set.
     */
    public ArrayList wallpapers;
    public WallpaperViewModel viewModel;
    /**
     * Tab index of the selected wallpaper. It starts at 0, keeps its value if no path matches, and
     * takes the last match if paths repeat.
     */
    public int selectedIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wall_paper_display, container, false);
        // missingId tracks each lookup, so the exception below names the first missing view among
        // banner, tab layout and pager.
        int missingId = R.id.consoli_banner_view;
        FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.consoli_banner_view);
        if (bannerView != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayoutView = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
            if (tabLayoutView != null) {
                missingId = R.id.view_pager;
                ViewPager2 viewPagerView = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPagerView != null) {
                    binding = new CategoryBinding(4, (ConstraintLayout) view, bannerView, tabLayoutView, viewPagerView);
                    viewModel = new ViewModelProvider(requireActivity()).get(WallpaperViewModel.class);

                    if (viewModel.getWallpaperType().getValue() != null) {
                        // Ordinals 2 and 3 load the COLORS and CATEGORIES lists. Any other type
                        // gets an empty list, which gives no tabs and no pages.
                        switch (((WallpaperType) Objects.requireNonNull(viewModel.getWallpaperType().getValue())).ordinal()) {
                            case 2:
                                getActivity();
                                wallpapers = WallpaperManager2.getInstance().getWallpapersByType(ContentKey.COLORS);
                                break;
                            case 3:
                                getActivity();
                                wallpapers = WallpaperManager2.getInstance().getWallpapersByType(ContentKey.CATEGORIES);
                                break;
                            default:
                                wallpapers = new ArrayList<>();
                                break;
                        }

                        // index counts wallpapers so that tab i matches list item i. For example,
                        // if the selected path equals the third item's path, selectedIndex becomes
                        // 2.
                        int index = 0;
                        for (Object wallClass:
                             wallpapers) {
                            WallpaperModel wall = (WallpaperModel) wallClass;

                            // Requires a selected wallpaper in the view model, or this line throws
                            // NullPointerException. The path, not the title, decides the match.
                            if (((WallpaperModel) viewModel.getSelectedWallpaper().getValue()).getPath().equals(wall.getPath())) {
                                selectedIndex = index;
                            }
                            TabLayout tabLayout = (TabLayout) binding.tabLayout;
                            tabLayout.addTab(tabLayout.newTab().setText(wall.getTitle()));
                            index++;
                        }

                        // All tabs are added before the adapter and the listeners are attached, so
                        // adding them triggers neither listener.
                        WallpaperPagerAdapter pagerAdapter = new WallpaperPagerAdapter(this, getChildFragmentManager(), getLifecycle(), 1);
                        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
                        TabLayout tabLayout = (TabLayout) binding.tabLayout;
                        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
                        tabLayout.addOnTabSelectedListener(new TabSelectionPagerListener(viewPager, 0));
                        viewPager.registerOnPageChangeCallback(new com.example.appboilerplate.activities.TabPageChangeCallback(tabLayout));
                        TabLayout selectedTabs = (TabLayout) binding.tabLayout;
                        // Selecting the tab after the listeners are registered means the tab
                        // listener receives this initial selection. With an empty list,
                        // getTabAt(0) returns null.
                        selectedTabs.selectTab(selectedTabs.getTabAt(selectedIndex), true);
                    } else if (getActivity() != null){
                        Toast.makeText(requireContext(), R.string.exception_message, Toast.LENGTH_SHORT).show();
                        PageTransformer.factory().getClass();
                        PreferenceStore.getAppInstance().putBoolean("NEED_UPDATE", true);
                    }
                    // Both branches return the root, so the fragment gets a view whenever its
                    // required views exist.
                    return (ConstraintLayout) binding.root;
                }
            }
        }
        // Reached only when the banner, tab layout or pager is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
