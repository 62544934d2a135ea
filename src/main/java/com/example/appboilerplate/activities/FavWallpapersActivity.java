package com.example.appboilerplate.activities;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.wallpaper.R;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.model.SingleWallpaperModel;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.example.appboilerplate.utils.WallpaperTarget;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.adapter.PageTransformer;
import app.logging.CodecLogger;
import app.logging.GalleryImageSaver;
import app.ui.ClickActionListener;
import callbacks.WallpaperItemListener;
import callbacks.WallpaperSetListener;
import fragments.WallpapersFragment;

/**
 * The favourites screen: tabs of liked live wallpapers, liked double wallpapers and favourite wallpapers
 * (MainPagerAdapter mode 0); with isFav false, the downloads: the files saved to the gallery album. A tapped
 * wallpaper opens in its screen (a download with IS_LOCAL_FILE); one set from here is applied by androidx.room.e kind 25.
 */
public class FavWallpapersActivity extends AdBaseActivity implements WallpaperSetListener, WallpaperItemListener {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    private static final String[] TAB_TITLES = {"Live", "Double", "Favourites"};
    private static final String DOWNLOADS_TITLE = "Downloads";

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
        showPages();
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(isFav()
                ? TAB_TITLES[Math.min(position, TAB_TITLES.length - 1)] : DOWNLOADS_TITLE)).attach();
        // The drawer's "favourites" (isFav) opens on the favourites tab.
        if (isFav()) {
            binding.viewPager.setCurrentItem(2, false);
        }
    }

    public boolean isFav() {
        return getIntent().getBooleanExtra("isFav", false);
    }

    /** The favourites tabs, or the one page of downloads; again on return, after a like or a delete. */
    public void showPages() {
        int current = binding.viewPager.getCurrentItem();
        binding.viewPager.setAdapter(isFav() ? new MainPagerAdapter(this, getSupportFragmentManager(), getLifecycle(), 0)
                : new FragmentStateAdapter(this) {
                    @Override
                    public int getItemCount() {
                        return 1;
                    }

                    @Override
                    public Fragment createFragment(int position) {
                        return WallpapersFragment.newInstance(position, downloads());
                    }
                });
        binding.viewPager.setCurrentItem(current, false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        showPages();
    }

    /** The wallpapers saved to the gallery album (GalleryImageSaver's, under DCIM), newest first. */
    public List downloads() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                GalleryImageSaver.getInstance().albumName).listFiles(File::isFile);
        List<SingleWallpaperModel> downloads = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                downloads.add(new SingleWallpaperModel(0, file.getAbsolutePath(), file.getAbsolutePath(), null, null));
            }
        }
        return downloads;
    }

    @Override
    public void openWallpaperSlider(int position, List wallpapers) {
        // Favourites are the wallpapers' paths: their models (with the type that locks them) come from the content.
        Map<String, Object> content = new HashMap<>();
        try {
            for (Object images : WallpaperManager2.getInstance().getWallpaperMap().values()) {
                for (Object image : (List) images) {
                    if (image != null) content.put(((SingleWallpaperModel) image).getPath(), image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(); // no content stored
        }
        ArrayList pages = new ArrayList();
        int page = -1;
        for (int i = 0; i < wallpapers.size(); i++) {
            Object wallpaper = wallpapers.get(i) instanceof String ? content.get(wallpapers.get(i)) : wallpapers.get(i);
            if (i == position && wallpaper != null) page = pages.size();
            if (wallpaper != null) pages.add(wallpaper);
        }
        if (page < 0) {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
            return;
        }
        WallpaperManager2.getSharedInstance().wallpapers = pages;
        Intent intent = new Intent(this, StaticWallpaperSliderActivity.class);
        intent.putExtra("POSITION", page);
        intent.putExtra("KEY_TITLE", isFav() ? TAB_TITLES[2] : DOWNLOADS_TITLE);
        intent.putExtra("IS_LOCAL_FILE", !isFav());
        startActivity(intent);
    }

    /** A liked live wallpaper opens its player, as HomeActivity opens it. */
    @Override
    public void openLiveWallpaper(SingleLiveWallpaperModel item) {
        Intent intent = new Intent(this, ExpoVideoPlayer.class);
        intent.putExtra("LIVE_WALLPAPER_PATH", item.getLiveWallpaperPath());
        intent.putExtra("LIVE_WALLPAPER_IMG_PATH", item.getPath());
        intent.putExtra("LIVE_WALLPAPER_TYPE", item.getType());
        startActivity(intent);
    }

    /** A liked double wallpaper opens its pair, as HomeActivity opens it. */
    @Override
    public void openDoubleWallpaper(SingleDoubleWallpaperModel item) {
        WallpaperManager2.getSharedInstance().setDoubleWallpaper(item);
        startActivity(new Intent(this, StaticWallpaperSliderActivity.class).putExtra("IS_DOUBLE", true)
                .putExtra("KEY_TITLE", TAB_TITLES[1]));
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
