/*
 * A bottom sheet of sticker or background categories. A RecyclerView of category tabs shows the
 * FontViewModel list picked by the "CONTENT_KEY" argument, and a ViewPager2 shows one
 * StickersFragment per tab through WallpaperPagerAdapter mode 0. TabPageChangeCallback keeps
 * currentPage, the tab scroll and the tab selection in step with the pager. onAttach gives the
 * adapter its context, picks up the listener, and records whether the host is MainCutOutActivity.
 * That flag controls whether the remove-all-background button is visible.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import sheets.BaseBottomSheetFragment;
import app.listeners.StickerListener;
import app.ui.binding.CategoryBinding;
import viewmodel.FontViewModel;
import app.wallpaper.ui.StickerListAdapter;

public class StickerSheetFragment extends BaseBottomSheetFragment {
    public CategoryBinding binding;
    /**
     * Shared by the tab list and the pager. WallpaperPagerAdapter counts pages from this adapter's
     * current list and builds each page from its items, so the pages follow whichever list was
     * submitted.
     */
    public final StickerListAdapter stickerAdapter =new StickerListAdapter();
    public FontViewModel viewModel;
    /**
     * Must be set before onCreateView runs. Without arguments or the key, getString returns null
     * and the equals call in onCreateView throws NullPointerException.
     */
    public String categoryKey;
    public StickerListener listener;
    /**
     * Set again on every attach, from the host's type.
     */
    public boolean fromMainCutOut = false;
    /**
     * The page index last recorded by TabPageChangeCallback. It is compared with each new page to
     * decide which way to scroll the tabs.
     */
    public int currentPage=0;

    /**
     * The way to supply the key. Only "stickers" and "backgrounds" fill the tab list; any other
     * key leaves it empty, and the pager then has no pages.
     */
    public static StickerSheetFragment newInstance(String contentKey) {
        StickerSheetFragment fragment = new StickerSheetFragment();
        Bundle args = new Bundle();
        args.putString("CONTENT_KEY", contentKey);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The adapter gets its context here, before onCreateView attaches it to the tab list.
        stickerAdapter.context = context;
        fromMainCutOut = context instanceof MainCutOutActivity;
        if (context instanceof StickerListener) {
            this.listener = (StickerListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryKey = getArguments().getString("CONTENT_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass result is not used, because the layout is inflated directly below.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stickers, container, false);
        // Id of the first required view that is missing, for the error below
        int missingId = R.id.remove_all_bg;
        // Same pattern as the discount dialog: missingId is updated before each lookup, so the
        // exception names the first of remove_all_bg, tabLayout and view_pager that is missing.
        ImageView removeAllBg = ViewBindings.findChildViewById(view, R.id.remove_all_bg);
        if (removeAllBg != null) {
            missingId = R.id.tabLayout;
            RecyclerView tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPager != null) {
                    binding = new CategoryBinding(3, (ConstraintLayout) view, removeAllBg, tabLayout, viewPager);
                    // Whether the remove-all-background button is visible depends on
                    // fromMainCutOut, which onAttach set from the host's type.
                    AppsKitSDKUtils.setVisibility(fromMainCutOut, removeAllBg);
                    ((ImageView) binding.imageView).setOnClickListener(new ClickActionListener(this, 7));
                    setHasOptionsMenu(true);
                    // The ViewModel is scoped to the activity, so the sticker and background lists
                    // are shared with other fragments of that activity.
                    viewModel = new ViewModelProvider(requireActivity()).get(FontViewModel.class);
                    // The back-reference has to be in place before the adapter is attached and
                    // given its list.
                    stickerAdapter.stickerSheetFragment = this;
                    ((RecyclerView) binding.recyclerView).setAdapter(stickerAdapter);
                    // If the key matches neither value, no list is submitted and the adapter stays
                    // empty.
                    if (categoryKey.equals("stickers")) {
                        stickerAdapter.submitList(viewModel.stickers);
                    }else if (categoryKey.equals("backgrounds")){
                        stickerAdapter.submitList(viewModel.backgrounds);
                    }

                    // Mode 0 picks the sticker branch of WallpaperPagerAdapter. The child
                    // FragmentManager and this fragment's lifecycle make the page fragments belong
                    // to this sheet, and the offscreen limit of 1 keeps one page on each side of
                    // the current page.
                    WallpaperPagerAdapter wallpaperPagerAdapter = new WallpaperPagerAdapter(this,getChildFragmentManager(), getLifecycle(),0);
                    ((ViewPager2) binding.viewPager).setAdapter(wallpaperPagerAdapter);
                    ((ViewPager2) binding.viewPager).setOffscreenPageLimit(1);
                    ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new TabPageChangeCallback(this));
                    return (ConstraintLayout) binding.root;
                }
            }
        }
        // Reached only when a required view is missing. The binding stays unset and no adapter is
        // attached.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
