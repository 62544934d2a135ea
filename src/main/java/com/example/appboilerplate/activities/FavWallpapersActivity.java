package com.example.appboilerplate.activities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.utils.WallpaperTarget;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.adapter.PageTransformer;
import app.logging.CodecLogger;
import app.ui.ClickActionListener;
import callbacks.WallpaperSetListener;

/**
 * The favourites screen: tabs of liked live wallpapers, liked double wallpapers and favourite wallpapers
 * (MainPagerAdapter mode 0); a wallpaper set from here is applied by androidx.room.e kind 25.
 */
public class FavWallpapersActivity extends AdBaseActivity implements WallpaperSetListener {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    private static final String[] TAB_TITLES = {"Live", "Double", "Favourites"};

    /** The screen's views; loadingLayout is the overlay shown while a wallpaper is set. */
    public static final class Binding {
        public final View rootView;
        public final ImageView backBtn;
        public final TabLayout tabLayout;
        public final ViewPager2 viewPager;
        public final FrameLayout loadingLayout;

        public Binding(View rootView) {
            this.rootView = rootView;
            this.backBtn = rootView.findViewById(R.id.backBtn);
            this.tabLayout = rootView.findViewById(R.id.tab_layout);
            this.viewPager = rootView.findViewById(R.id.view_pager);
            this.loadingLayout = rootView.findViewById(R.id.animation);
        }
    }

    public Binding binding;
    public WallpaperManager wallpaperManager;
    public MyCreditsActivity.MakeWallpaperLauncher makeWallpaperLauncher;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final int getScreenId() {
        return 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_fav_wallpapers, null, false));
        setContentView(binding.rootView);
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        makeWallpaperLauncher = new MyCreditsActivity.MakeWallpaperLauncher(this);
        binding.backBtn.setOnClickListener(new ClickActionListener(this, 13));
        binding.viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(), getLifecycle(), 0));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(TAB_TITLES[Math.min(position, TAB_TITLES.length - 1)])).attach();
        // The drawer's "favourites" (isFav) opens on the favourites tab.
        if (getIntent().getBooleanExtra("isFav", false)) {
            binding.viewPager.setCurrentItem(2, false);
        }
    }

    /** The favourites with a null ad slot every few items (none when ads are removed). */
    public List insertScrollAds(String placement, String scrollPlacement, List wallpapers) {
        // The favourites are image paths, so WallpaperAdapterUtils.insertAdSlots (models only) can't slot them.
        if (wallpapers == null || CodecLogger.isAdRemoved()) {
            return wallpapers;
        }
        List slotted = new ArrayList();
        int every = PageTransformer.getNativePlacementCount();
        for (int i = 0; i < wallpapers.size(); i++) {
            if (i != 0 && i % every == 0) {
                slotted.add(null);
            }
            slotted.add(wallpapers.get(i));
        }
        return slotted;
    }

    /** Downloads the wallpaper off the main thread, then applies it there (androidx.room.e kind 25). */
    @Override
    public final void setWallpaper(WallpaperTarget target, String url) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        AtomicReference<Bitmap> bitmap = new AtomicReference<>();
        executor.execute(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                bitmap.set(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mainHandler.post(new androidx.room.e(this, target, bitmap, 25));
        });
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
