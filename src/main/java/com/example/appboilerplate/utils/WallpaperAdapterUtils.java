/*
 * Builds the RecyclerView adapter and layout manager for a wallpaper section from an int layout
 * type. Both methods switch on the same index computed from that type, so their choices stay
 * paired. Most adapters receive the list with null ad slots inserted every nativePlacementCount
 * items unless ads were removed, while index 1 gets the list unchanged. Each adapter also gets the
 * activity, the view model and a base path read from PageTransformer.
 */
package com.example.appboilerplate.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AdWatchRunnable;
import adapters.GridAdapter;
import adapters.HorizontalAdapter;
import adapters.PlainHorizontalAdapter;
import app.wallpaper.ui.PopularAdapter;
import app.logging.CodecLogger;
import app.ads.adapter.PageTransformer;
import viewmodel.WallpaperViewModel;

import com.example.appboilerplate.model.WallpaperGroup;
import com.example.appboilerplate.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

public abstract class WallpaperAdapterUtils {
    public static RecyclerView.Adapter createAdapter(int layoutType, FragmentActivity fragmentActivity, List list, WallpaperViewModel wallpaperViewModel) {
        // Index 3 gets a GridAdapter, and indexes 0, 1 and 2 each get their own adapter class.
        // Every other value gets a PopularAdapter.
        int layoutIndex = com.adcolony.sdk.t_2.d(layoutType);
        if (layoutIndex == 0) {
            List items = insertAdSlots(list);
            HorizontalAdapter horizontalAdapter = new HorizontalAdapter();
            horizontalAdapter.activity = fragmentActivity;
            horizontalAdapter.items = items;
            horizontalAdapter.viewModel = wallpaperViewModel;
            // getClass on getStyle7's result throws if it returned null, before the base path is
            // read statically.
            PageTransformer.getStyle7().getClass();
            horizontalAdapter.basePath = PageTransformer.getBasePath();
            return horizontalAdapter;
        } else if (layoutIndex == 1) {
            PlainHorizontalAdapter plainHorizontalAdapter = new PlainHorizontalAdapter();
            plainHorizontalAdapter.activity = fragmentActivity;
            plainHorizontalAdapter.viewModel = wallpaperViewModel;
            plainHorizontalAdapter.items = list;
            PageTransformer.getStyle7().getClass();
            plainHorizontalAdapter.basePath = PageTransformer.getBasePath();
            return plainHorizontalAdapter;
        } else if (layoutIndex == 2) {
            List items = insertAdSlots(list);
            AdWatchRunnable adWatchRunnable = new AdWatchRunnable();
            adWatchRunnable.items = items;
            adWatchRunnable.activity = fragmentActivity;
            adWatchRunnable.viewModel = wallpaperViewModel;
            PageTransformer.getStyle7().getClass();
            adWatchRunnable.basePath = PageTransformer.getBasePath();
            return adWatchRunnable;
        } else if (layoutIndex != 3) {
            List items = insertAdSlots(list);
            PopularAdapter popularAdapter = new PopularAdapter();
            popularAdapter.activity = fragmentActivity;
            popularAdapter.items = items;
            popularAdapter.viewModel = wallpaperViewModel;
            PageTransformer.getStyle7().getClass();
            popularAdapter.basePath = PageTransformer.getBasePath();
            return popularAdapter;
        } else {
            List items = insertAdSlots(list);
            GridAdapter gridAdapter = new GridAdapter();
            gridAdapter.activity = fragmentActivity;
            gridAdapter.items = items;
            gridAdapter.viewModel = wallpaperViewModel;
            PageTransformer.getStyle7().getClass();
            gridAdapter.basePath = PageTransformer.getBasePath();
            return gridAdapter;
        }
    }

    public static LinearLayoutManager createLayoutManager(Activity activity, RecyclerView.Adapter adapter, int layoutType) {
        // Uses the same index as createAdapter. Indexes 0, 1, 4 and 5 scroll horizontally and
        // index 2 scrolls vertically.
        int layoutIndex = com.adcolony.sdk.t_2.d(layoutType);
        if (layoutIndex == 0 || layoutIndex == 1) {
            return new LinearLayoutManager(activity, 0, false);
        }
        if (layoutIndex == 2) {
            return new LinearLayoutManager(activity, 1, false);
        }
        if (layoutIndex == 4 || layoutIndex == 5) {
            return new LinearLayoutManager(activity, 0, false);
        }
        if (layoutIndex == 6) {
            // Index 6 gets a vertical two-column grid with uniform cells.
            return new GridLayoutManager(activity, 2, 1, false);
        }
        // Every remaining index, including 3, gets a horizontal two-row grid in which view type 1
        // spans both rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, 0, false);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter));
        return gridLayoutManager;
    }

    // Inserts a null entry (ad slot) before every nth item unless ads are removed
    public static List insertAdSlots(List list) {
        CodecLogger.getDailyInstance().getClass();
        // When ads are removed, the input list object itself is returned rather than a copy.
        if (CodecLogger.isAdRemoved()) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        PageTransformer.getStyle7().getClass();
        // A null slot goes before each item whose index is a positive multiple of this count. With
        // a count of 3, items A to G become A B C null D E F null G.
        int nativePlacementCount = PageTransformer.getNativePlacementCount();
        // A null list yields an empty list, not null.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0 && i % nativePlacementCount == 0) {
                    arrayList.add(null);
                }
                // Each element must be a WallpaperModel, or the cast throws ClassCastException.
                arrayList.add((WallpaperModel) list.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Applies the same slot rule as insertAdSlots to a list of WallpaperGroup elements, returning
     * the same list object when ads are removed.
     */
    public static List insertAdSlotsForModels(ArrayList arrayList) {
        CodecLogger.getDailyInstance().getClass();
        if (CodecLogger.isAdRemoved()) {
            return arrayList;
        }
        ArrayList result = new ArrayList();
        PageTransformer.getStyle7().getClass();
        int nativePlacementCount = PageTransformer.getNativePlacementCount();
        for (int i = 0; i < arrayList.size(); i++) {
            if (i != 0 && i % nativePlacementCount == 0) {
                result.add(null);
            }
            result.add((WallpaperGroup) arrayList.get(i));
        }
        return result;
    }
}
