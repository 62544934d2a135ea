package com.example.appboilerplate.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.appboilerplate.services.LiveWallpaperService;
import com.example.appboilerplate.services.VideoWallpaperService;
import com.example.appboilerplate.utils.BackgroundWorkTask;
import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import java.io.File;

import app.ui.binding.VideoPlayerScreenBinding;

/**
 * Live wallpaper screen (screen 9): downloads the mp4 in extra LIVE_WALLPAPER_PATH to
 * files/videos/<name>.mp4 with progress (BackgroundWorkTask 0), previews it, and sets it as the
 * live wallpaper (services.LiveWallpaperService / VideoWallpaperService play the file) behind the
 * same lock as the other wallpapers (PlayerControlsListener).
 */
public class ExpoVideoPlayer extends AdBaseActivity {
    public static final int DEFAULT_MODE = 0;

    public VideoPlayerScreenBinding binding;
    // 0 not started, 1 downloading, 2 downloaded, 3 failed
    public int downloadState;
    public String downloadedPath;
    public boolean wallpaperRequested;
    public String liveWallpaperUrl;
    public String previewImageUrl;
    // 0: free | 1: unlocked by a rewarded ad | otherwise: needs a subscription
    public int unlockType;
    // The rewarded-ad list key of this wallpaper; wallpaperPath is the same key for EventDispatcher.
    public String wallpaperKey;
    public String wallpaperPath;
    public BackgroundWorkTask downloadTask;

    @Override
    public final int getScreenId() {
        return 9;
    }

    public final VideoPlayerScreenBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPlayerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        liveWallpaperUrl = intent.getStringExtra("LIVE_WALLPAPER_PATH");
        previewImageUrl = intent.getStringExtra("LIVE_WALLPAPER_IMG_PATH");
        unlockType = intent.getIntExtra("LIVE_WALLPAPER_TYPE", 0);
        wallpaperKey = liveWallpaperUrl;
        wallpaperPath = liveWallpaperUrl;
        binding.backButton.setOnClickListener(new PlayerControlsListener(this, 0));
        binding.applyButton.setOnClickListener(new PlayerControlsListener(this, 1));
        if (previewImageUrl != null) {
            Glide.with(this).load(previewImageUrl).into(binding.previewImage);
        }
        if (liveWallpaperUrl == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
            finish();
            return;
        }
        startDownload();
    }

    /**
     * The file name the download is saved under: the url's whole path on the content server without its
     * extension, '/' as '_' (the content reuses file names across folders: waves/0/waves1.mp4, waves/1/waves1.mp4).
     */
    public static String videoName(String url) {
        String base = app.ads.adapter.PageTransformer.getBasePath();
        String name = (base != null && url.startsWith(base) ? url.substring(base.length()) : Uri.parse(url).getPath()).replace('/', '_');
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public void startDownload() {
        String name = videoName(liveWallpaperUrl);
        File saved = new File(new File(getFilesDir(), "videos"), name + ".mp4");
        if (saved.exists() && saved.length() > 0) {
            // Downloaded before: shown as done at once.
            downloadState = 2;
            downloadedPath = saved.getAbsolutePath();
            binding.statusText.setText(getString(R.string.download_successful));
            binding.progressText.setText("100 %");
            binding.openText.setVisibility(View.VISIBLE);
            binding.openText.setOnClickListener(new app.ai.wallpaper.DialogActionListener2(this, downloadedPath));
            return;
        }
        downloadState = 1;
        downloadTask = new BackgroundWorkTask(0);
        downloadTask.target = this;
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{liveWallpaperUrl, name});
    }

    /** Plays the downloaded file in the preview, looping. */
    public void loadWallpaper(String path) {
        binding.downloadLayout.setVisibility(View.GONE);
        binding.previewImage.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoView.setVideoURI(Uri.fromFile(new File(path)));
        binding.videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        binding.videoView.start();
    }

    /**
     * Hands the downloaded file to the wallpaper services and opens the system preview. The engine
     * opens its file when it is created, so when the first service is already the wallpaper the
     * second one plays the new file.
     */
    public void applyWallpaper() {
        if (downloadState != 2 || downloadedPath == null) {
            AppsKitSDKUtils.makeToast(getString(downloadState == 3 ? R.string.oops_something_when_wrong : R.string.downloading));
            return;
        }
        PreferenceStore.getInstance(this).saveString("LIVE_WALLPAPER_FILE", downloadedPath);
        com.example.appboilerplate.utils.LiveWallpaperPicker.open(this, LiveWallpaperService.class, VideoWallpaperService.class);
    }

    /** The rewarded ad was watched (or could not be shown): the wallpaper is set. */
    public void continueAfterAd() {
        applyWallpaper();
    }

    @Override
    public void onDestroy() {
        // A download still running no longer reports to this screen.
        if (downloadTask != null) {
            downloadTask.target = null;
        }
        super.onDestroy();
    }

    @Override
    public final View getSnackBarView() {
        return binding.getRoot();
    }
}
