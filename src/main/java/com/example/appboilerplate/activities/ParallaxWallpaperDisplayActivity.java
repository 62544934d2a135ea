package com.example.appboilerplate.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.appboilerplate.model.SingleParallaxWallpaperModel;
import com.example.appboilerplate.services.ParallaxWallpaperService;
import com.example.appboilerplate.services.ParallaxWallpaperService2;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import app.logging.GalleryImageSaver;
import app.ui.binding.ParallaxScreenBinding;

/**
 * Parallax preview (screen 10): loads the background, middle and foreground layers of the
 * wallpaper in extra PARALLAX_WALLPAPER, saves each as a temp image ("bg", "mg", "fg") for
 * wallpaper.ParallaxEngine, and sets the parallax live wallpaper behind the same lock as the other
 * wallpapers (ParallaxButtonListener).
 */
public class ParallaxWallpaperDisplayActivity extends AdBaseActivity {
    public static final int DEFAULT_MODE = 0;

    public ParallaxScreenBinding binding;
    public SingleParallaxWallpaperModel wallpaperModel;
    // 0: free | 1: unlocked by a rewarded ad | otherwise: needs a subscription
    public int unlockType;
    // The rewarded-ad list key of this wallpaper; wallpaperPath is the same key for EventDispatcher.
    public String wallpaperKey;
    public String wallpaperPath;
    public int loadedLayerCount;

    @Override
    public final int getScreenId() {
        return 10;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ParallaxScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        wallpaperModel = getIntent().getParcelableExtra("PARALLAX_WALLPAPER");
        if (wallpaperModel == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
            finish();
            return;
        }
        unlockType = wallpaperModel.getType();
        wallpaperKey = wallpaperModel.path;
        wallpaperPath = wallpaperModel.path;
        binding.backButton.setOnClickListener(new ParallaxButtonListener(this, 1));
        binding.applyButton.setOnClickListener(new ParallaxButtonListener(this, 0));
        loadLayer(wallpaperModel.backgroundLayerPath, 0);
        loadLayer(wallpaperModel.midLayerPath, 1);
        loadLayer(wallpaperModel.foregroundLayerPath, 2);
    }

    private void loadLayer(String layerPath, int layer) {
        // The content names layers relative to the base path, as it names the wallpaper's own path (getPath()).
        String basePath = app.ads.adapter.PageTransformer.getStyle7().getBasePath();
        if (layerPath != null && !layerPath.contains(basePath)) {
            layerPath = basePath + layerPath;
        }
        // The layer is loaded at its own size (submit), since the engine draws it unscaled.
        Glide.with(this).load(layerPath).listener(new ParallaxImageLoadListener(this, layer)).submit();
    }

    /**
     * Shows the loaded layer and saves it under key for the engine. Returns false when the layer
     * could not be saved, so it does not count as loaded.
     */
    public static boolean setLayerDrawable(ParallaxWallpaperDisplayActivity activity, Drawable drawable, String key) {
        ImageView view = "bg".equals(key) ? activity.binding.backgroundLayer
                : "mg".equals(key) ? activity.binding.middleLayer : activity.binding.foregroundLayer;
        view.setImageDrawable(drawable);
        boolean saved;
        try {
            saved = GalleryImageSaver.getInstance().saveImageToFile(key, toBitmap(drawable), true);
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        // Runs after the listener has counted this layer.
        activity.binding.getRoot().post(activity::onLayerLoaded);
        return saved;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void onLayerLoaded() {
        if (loadedLayerCount >= 3) {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the system preview of the parallax wallpaper service. The engine reads the layers when
     * it is created, so when the first service is already the wallpaper the second one takes the
     * new layers.
     */
    public void applyWallpaper() {
        if (loadedLayerCount < 3) {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
            return;
        }
        com.example.appboilerplate.utils.LiveWallpaperPicker.open(this, ParallaxWallpaperService.class, ParallaxWallpaperService2.class);
    }

    /** The rewarded ad was watched (or could not be shown): the wallpaper is set. */
    public void continueAfterAd() {
        applyWallpaper();
    }

    @Override
    public final View getSnackBarView() {
        return binding.getRoot();
    }
}
