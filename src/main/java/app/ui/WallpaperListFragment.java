/*
 * Builds the wallpaper list screen: it inflates an AdLoadRequest binding, gets the activity-wide
 * WallpaperViewModel and sets up a WallpaperAdapter in the binding's RecyclerView. The adapter
 * gets the host activity, the currently selected wallpaper, the view model as its listener and a
 * base path from PageTransformer.
 */
package app.ui;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appboilerplate.model.WallpaperModel;

import app.wallpaper.ui.WallpaperAdapter;
import layouts.AdLoadRequest;
import app.ads.adapter.PageTransformer;
import viewmodel.WallpaperViewModel;

public class WallpaperListFragment extends Fragment {
    public AdLoadRequest binding;
    public WallpaperViewModel viewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = AdLoadRequest.inflate(inflater, container);
        FragmentActivity activity = requireActivity();
        // Activity scope shares one WallpaperViewModel with anything else scoped to the same
        // activity.
        viewModel = new ViewModelProvider(activity).get(WallpaperViewModel.class);
        FragmentActivity hostActivity = requireActivity();
        // Read once with getValue, so it is null if nothing has been set yet, and later selections
        // are not passed to this adapter here.
        WallpaperModel wallpaper = (WallpaperModel) viewModel.getSelectedWallpaper().getValue();
        WallpaperViewModel model = viewModel;
        WallpaperAdapter adapter = new WallpaperAdapter();
        adapter.activity = hostActivity;
        adapter.wallpaper = wallpaper;
        adapter.listener = model;
        WallpaperManager.getInstance(hostActivity.getApplicationContext());
        PageTransformer.getInstance().getClass();
        adapter.basePath = PageTransformer.getBasePath();
        ((RecyclerView) binding.contentView).setAdapter(adapter);
        return (ConstraintLayout) binding.root;
    }
}
