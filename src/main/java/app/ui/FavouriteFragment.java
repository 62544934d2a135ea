/*
 * Shows the saved favourite wallpapers in a list. It inflates the layout, requires the favourites
 * RecyclerView, wraps the root and list in a MultiHolder, and fills a FavouriteAdapter from
 * WallpaperManager2's favourites. The WallpaperViewModel comes from the activity-scoped
 * ViewModelProvider, so other fragments of the same activity share it. It is also set as the
 * adapter's listener.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.adapter.PageTransformer;
import app.ui.binding.MultiHolder;
import viewmodel.WallpaperViewModel;
import app.wallpaper.ui.FavouriteAdapter;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment {
    public MultiHolder binding;
    public WallpaperViewModel viewModel;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.favourite_recycler_view);
        if (recyclerView == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.favourite_recycler_view));
            throw new NullPointerException(message);
        }
        binding = new MultiHolder(2, (ConstraintLayout) view, recyclerView);
        // Scoped to requireActivity(), so this must run while attached; a detached fragment throws
        // IllegalStateException here.
        viewModel = new ViewModelProvider(requireActivity()).get(WallpaperViewModel.class);
        RecyclerView favouriteList = (RecyclerView) binding.secondary;
        FragmentActivity activity = requireActivity();
        requireActivity().getApplicationContext();
        WallpaperManager2.getInstance().getClass();
        List favourites = WallpaperManager2.getFavourites();
        FavouriteAdapter adapter = new FavouriteAdapter();
        adapter.activity = activity;
        adapter.listener = viewModel;
        // A null favourites list becomes an empty list, so the adapter always has a list to count.
        // A non-null list is assigned by reference as it is.
        if (favourites == null) {
            adapter.items = new ArrayList<>();
        } else {
            adapter.items = favourites;
        }
        PageTransformer.factory().getClass();
        PageTransformer.getBasePath();
        favouriteList.setAdapter(adapter);
        return (ConstraintLayout) binding.primary;
    }
}
