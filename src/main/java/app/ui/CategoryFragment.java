/*
 * Shows two lists, categories and colors, fed from WallpaperManager2 and the activity-scoped
 * WallpaperViewModel. onCreateView binds the layout and fills the category list directly. It fills
 * the color list through the view model's colorList, then observes colorSelection with a
 * LiveDataObserver. onResume takes key focus and installs BackKeyListener mode 0, which reads
 * colorAdapter and this fragment's child fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.appboilerplate.utils.WallpaperAdapterUtils;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.dorberia.wallpaper.R;

import java.util.List;

import app.ui.binding.CategoryBinding;
import app.wallpaper.ui.ColorAdapter;
import content.ContentKey;
import viewmodel.WallpaperViewModel;

public class CategoryFragment extends Fragment {

    public CategoryBinding binding;
    public WallpaperViewModel wallpaperViewModel;
    /**
     * Set in onCreateView; BackKeyListener mode 0 dereferences it on back, which works because the
     * key listener is only installed in onResume.
     */
    public ColorAdapter colorAdapter;

    /**
     * Returns null until onCreateView has run.
     */
    public WallpaperViewModel getViewModel() {
        return wallpaperViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_category, container, false);

        // Look up the required child views; the first missing one is reported by its id
        int missingId = R.id.category_recycler_view;
        RecyclerView categoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(layoutView, R.id.category_recycler_view);
        if (categoryRecyclerView != null) {
            missingId = R.id.category_title_tag;
            if ((TextView) ViewBindings.findChildViewById(layoutView, R.id.category_title_tag) != null) {
                missingId = R.id.color_recycler_view;
                RecyclerView colorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(layoutView, R.id.color_recycler_view);
                if (colorRecyclerView != null) {
                    missingId = R.id.color_title_tag;
                    if ((TextView) ViewBindings.findChildViewById(layoutView, R.id.color_title_tag) != null) {
                        missingId = R.id.frag_container;
                        FrameLayout fragContainer = (FrameLayout) ViewBindings.findChildViewById(layoutView, R.id.frag_container);
                        if (fragContainer != null) {
                            binding = new CategoryBinding(1, (ConstraintLayout) layoutView, categoryRecyclerView,
                                    colorRecyclerView, fragContainer);
                            // Scoped to the activity, so it is shared with other fragments of the
                            // same activity.
                            wallpaperViewModel = new ViewModelProvider(requireActivity()).get(WallpaperViewModel.class);

                            FragmentActivity activity = requireActivity();
                            requireActivity();
                            // Adapter type 4 shows the categories, type 2 the colors
                            RecyclerView.Adapter adapterCategory = WallpaperAdapterUtils.createAdapter(4, activity,
                                    WallpaperManager2.getInstance().getWallpapersByType(ContentKey.CATEGORIES), wallpaperViewModel);

                            ((RecyclerView) binding.categoryRecyclerView).setLayoutManager(
                                    WallpaperAdapterUtils.createLayoutManager(requireActivity(), adapterCategory, 4));

                            ((RecyclerView) binding.categoryRecyclerView).setAdapter(adapterCategory);

                            FragmentActivity context = requireActivity();
                            WallpaperViewModel viewModel = wallpaperViewModel;
                            // colorList is created only on first use, so a view model that already
                            // has one keeps its LiveData object and its observers; only the value
                            // is replaced.
                            if (viewModel.colorList == null) {
                                viewModel.colorList = new MutableLiveData<>();
                            }

                            // setValue must be called on the main thread, which is where
                            // onCreateView runs.
                            viewModel.colorList.setValue(WallpaperManager2.getSharedInstance().getWallpapersByType(ContentKey.COLORS));

                            // The cast assumes createAdapter with type 2 returns a ColorAdapter;
                            // any other adapter type throws ClassCastException here.
                            colorAdapter = (ColorAdapter) WallpaperAdapterUtils.createAdapter(2,
                                    context,
                                    (List) viewModel.colorList.getValue(),
                                    wallpaperViewModel);

                            WallpaperViewModel selectionModel = wallpaperViewModel;
                            // colorSelection is created lazily, like colorList. Observing with the
                            // view lifecycle owner removes the observer when the view is
                            // destroyed, so a recreated view does not leave a second observer
                            // active.
                            if (selectionModel.colorSelection == null) {
                                selectionModel.colorSelection = new MutableLiveData<>();
                            }
                            selectionModel.colorSelection.observe(getViewLifecycleOwner(),
                                    new LiveDataObserver(this, 0));
                            ((RecyclerView) binding.colorRecyclerView).setAdapter(colorAdapter);

                            return (ConstraintLayout) binding.root;
                        }
                    }
                }
            }
        }
        String resourceName = layoutView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable in touch mode and hold focus to receive key events. Each
        // resume sets a new listener, which replaces the previous one.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener(new BackKeyListener(this,0));
    }

}
