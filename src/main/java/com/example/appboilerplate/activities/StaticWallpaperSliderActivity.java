package com.example.appboilerplate.activities;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.RequestOptions;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleParallaxWallpaperModel;
import com.example.appboilerplate.model.SingleWallpaperModel;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.example.appboilerplate.utils.WallpaperTarget;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.logging.GalleryImageSaver;
import app.ui.binding.SliderScreenBinding;
import app.wallpaper.adapters.StaticWallpaperAdapter;
import callbacks.BottomSheetListener;
import dialog.PermissionDialogPresenter;

/**
 * Static wallpaper slider (screen 8): pages through the list in WallpaperManager2.wallpapers from
 * POSITION (or, with IS_DOUBLE, the home and lock images of WallpaperManager2's double wallpaper;
 * with IS_LOCAL_FILE, downloaded files). Back, delete (downloads), like, share and the options
 * (SliderActionButton 0-4); options are locked by type as SliderActionButton gates them; the
 * options sheet sets the wallpaper on home, lock or both through android.app.WallpaperManager, or
 * downloads it to the gallery.
 */
public class StaticWallpaperSliderActivity extends AdBaseActivity implements BottomSheetListener {
    public static final int DEFAULT_MODE = 0;
    public static final int REQUEST_CODE = 1200;

    public SliderScreenBinding binding;
    public StaticWallpaperAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public WallpaperManager wallpaperManager;
    public final ImageSource imageSource = new ImageSource();
    public final WallpaperSliderCallbacks sliderCallbacks = new WallpaperSliderCallbacks(this);

    // The model the buttons act on: the shown page, or the double wallpaper as a whole.
    public SingleWallpaperModel wallpaperModel;
    public SingleWallpaperModel currentWallpaper;
    public SingleDoubleWallpaperModel doubleWallpaperModel;
    public boolean isDoubleWallpaper;
    public boolean isLocalFile;
    // Url (or file path) of the wallpaper being set, and the screen(s) it goes to.
    public String wallpaperUrl;
    public WallpaperTarget pendingTarget = WallpaperTarget.BOTH;
    public int screen = 8;
    public int screenType = 8;
    // Passed to the options sheet as "already downloaded".
    public boolean source;
    public String title;

    public PermissionDialogPresenter permissionPresenter;
    public ActivityResultLauncher<String> permissionLauncher;

    /** Path of the shown file, for the delete action on downloads. */
    public final class ImageSource {
        public String currentPath() {
            return currentWallpaper.path;
        }
    }

    @Override
    public final int getScreenId() {
        return 8;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SliderScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        wallpaperManager = WallpaperManager.getInstance(this);
        permissionPresenter = new PermissionDialogPresenter(this, this::askStoragePermission);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onStoragePermissionResult);

        Intent intent = getIntent();
        isDoubleWallpaper = intent.getBooleanExtra("IS_DOUBLE", false);
        isLocalFile = intent.getBooleanExtra("IS_LOCAL_FILE", false);
        source = isLocalFile;
        title = intent.getStringExtra("KEY_TITLE");
        binding.titleText.setText(title == null ? "" : title);

        WallpaperManager2 manager = WallpaperManager2.getSharedInstance();
        List items = manager.wallpapers == null ? new ArrayList() : new ArrayList(manager.wallpapers);
        if (isDoubleWallpaper) {
            doubleWallpaperModel = manager.doubleWallpaper;
            wallpaperModel = doubleWallpaperModel;
        }

        adapter = new StaticWallpaperAdapter(new DiffUtil.ItemCallback<SingleWallpaperModel>() {
            @Override
            public boolean areItemsTheSame(SingleWallpaperModel oldItem, SingleWallpaperModel newItem) {
                return oldItem.path.equals(newItem.path);
            }

            @Override
            public boolean areContentsTheSame(SingleWallpaperModel oldItem, SingleWallpaperModel newItem) {
                return oldItem.path.equals(newItem.path);
            }
        });
        adapter.activity = this;
        adapter.imageLoader = new RequestOptions();
        binding.viewPager.setAdapter(adapter);
        int position = Math.max(0, Math.min(intent.getIntExtra("POSITION", 0), Math.max(0, items.size() - 1)));
        adapter.submitList(items, () -> {
            binding.viewPager.setCurrentItem(position, false);
            sliderCallbacks.onPageChanged(binding.viewPager.getCurrentItem());
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                sliderCallbacks.onPageChanged(position);
            }
        });

        binding.backButton.setOnClickListener(new SliderActionButton(this, 0));
        binding.deleteButton.setOnClickListener(new SliderActionButton(this, 1));
        binding.deleteButton.setVisibility(isLocalFile ? View.VISIBLE : View.GONE);
        binding.likeButton.setOnClickListener(new SliderActionButton(this, 2));
        binding.shareButton.setOnClickListener(new SliderActionButton(this, 3));
        binding.applyButton.setOnClickListener(new SliderActionButton(this, 4));
        AdsHelper.showBannerInActivity(this, binding.bannerFrame);
    }

    /** The page's wallpaper became the one the buttons act on. */
    public void bindCurrentWallpaper() {
        if (!isDoubleWallpaper) {
            wallpaperModel = currentWallpaper;
        }
        updateLikeState();
    }

    public void updateLikeState() {
        boolean liked = false;
        if (wallpaperModel != null) {
            List likedList = isDoubleWallpaper ? WallpaperManager2.getSavedWallpapers("DOUBLE_LIKED_WALLPAPERS")
                    : WallpaperManager2.getFavouriteWallpapers();
            liked = likedList != null && likedList.contains(wallpaperModel.getPath());
        }
        binding.likeButton.setImageResource(liked ? R.drawable.selected_like_btn : R.drawable.non_selected_like_ic);
    }

    /**
     * The options of the shown wallpaper: a parallax one opens its own screen, a double one the
     * double-wallpaper sheet, any other the home / lock / both / download sheet.
     */
    public void showApplyOptions() {
        if (wallpaperModel instanceof SingleParallaxWallpaperModel) {
            Intent intent = new Intent(this, ParallaxWallpaperDisplayActivity.class);
            intent.putExtra("PARALLAX_WALLPAPER", (SingleParallaxWallpaperModel) wallpaperModel);
            startActivity(intent);
        } else if (isDoubleWallpaper) {
            new StaticWallpaperSliderTask(this, 0).run();
        } else {
            new StaticWallpaperSliderTask(this, 2).run();
        }
    }

    /** A rewarded ad unlocked the wallpaper: its options open. */
    public void onWallpaperUnlocked() {
        updateLikeState();
        showApplyOptions();
    }

    /** Rewarded ad result for the double wallpaper: its reward is recorded and it unlocks. */
    public static void handleAdResult(StaticWallpaperSliderActivity activity) {
        if (activity.doubleWallpaperModel != null) {
            WallpaperManager2.addRewardedWallpaper(activity.doubleWallpaperModel.path);
        }
        activity.onWallpaperUnlocked();
    }

    /** From the double-wallpaper sheet: both images are downloaded and set (task 1). */
    public void applyDoubleWallpaper() {
        binding.loadingView.setVisibility(View.VISIBLE);
        new StaticWallpaperSliderTask(this, 1).run();
    }

    /** From the options sheet. Below Android 10 the storage permission is asked first. */
    @Override
    public void setWallpaper(WallpaperTarget target, String path) {
        pendingTarget = target;
        wallpaperUrl = path;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                sliderCallbacks.onExplainReason(permissionPresenter, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            } else {
                askStoragePermission();
            }
            return;
        }
        sliderCallbacks.onResult(true);
    }

    public void askStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void onStoragePermissionResult(boolean granted) {
        if (!granted && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ArrayList<String> denied = new ArrayList<>();
            denied.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            sliderCallbacks.onForwardToSettings(permissionPresenter, denied);
        }
        sliderCallbacks.onResult(granted);
    }

    /** Decodes url (a file for downloads) off the main thread and sets it on pendingTarget. */
    public void applyWallpaper(String url) {
        binding.loadingView.setVisibility(View.VISIBLE);
        executor.execute(new DispatchRunnable(this, url, pendingTarget, 1));
    }

    /** From the options sheet's download: the image is saved to the gallery album. */
    public void downloadWallpaper(String path) {
        binding.loadingView.setVisibility(View.VISIBLE);
        executor.execute(() -> {
            boolean saved;
            try {
                Bitmap bitmap;
                if (isLocalFile) {
                    bitmap = BitmapFactory.decodeFile(path);
                } else {
                    try (InputStream in = new URL(path).openConnection().getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
                GalleryImageSaver saver = GalleryImageSaver.getInstance();
                saved = bitmap != null && saver.saveToGallery(bitmap, saver.albumName);
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }
            boolean done = saved;
            handler.post(() -> {
                binding.loadingView.setVisibility(View.GONE);
                AppsKitSDKUtils.makeToast(getString(done ? R.string.save_text : R.string.oops_something_went_wrong));
            });
        });
    }

    /** Shares a downloaded file. */
    public void shareWallpaper(String path) {
        binding.loadingView.setVisibility(View.GONE);
        try {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share_wallpaper)));
        } catch (Exception e) {
            e.printStackTrace();
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
        }
    }

    /** Shares the copy that BitmapLoadRunnable saved. */
    public void shareImage(String savedPath) {
        shareWallpaper(savedPath);
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final View getSnackBarView() {
        return binding.getRoot();
    }
}
