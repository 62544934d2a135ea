package com.example.appboilerplate.activities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dorberia.wallpaper.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperTarget;
import viewmodel.WallpaperViewModel;

import androidx.fragment.app.Fragment;

import app.ui.binding.MainScreenBinding;

import app.logging.CodecLogger;

/**
 * The older main screen: its purchase restore collects the subscription and in-app purchases it is told of
 * (items, collectedItems, purchases) and refreshes the pro badge.
 */
public class MainActivity extends AdBaseActivity implements listeners.SettingsListener, listeners.ConfirmTypeListener,
        app.logging.PurchasesListener {
    public static int DEFAULT_MODE;
    public final List<Object> items = new ArrayList<>();
    public final List<Object> collectedItems = new ArrayList<>();
    /** The in-app update manager the update callbacks start flows with. */
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public Object purchases;
    public Object productPurchases;
    public boolean silentRestore;
    /** Set once the settings' confirm button has started the wallpaper auto-change. */
    public boolean autoChangeEnabled;
    public static final int REQUEST_CODE = 0;
    public WallpaperManager wallpaperManager;
    public WallpaperViewModel viewModel;
    /** The same view model, under the name the screen's observers read it by. */
    public WallpaperViewModel wallpaperViewModel;
    public MainScreenBinding binding;
    /** A wallpaper asked for while another was being set; applied when that one is done (androidx.room.e kind 27). */
    public boolean pendingApply;
    public WallpaperTarget pendingTarget;
    public String pendingUrl;
    private boolean downloading;
    private final ExecutorService wallpaperExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getScreenId() {
        return 12;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        viewModel = new ViewModelProvider(this).get(WallpaperViewModel.class);
        wallpaperViewModel = viewModel;
        findViewById(R.id.get_pro).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.remove_ads).setOnClickListener(new MainClickListener(this, 1));
        refreshUi();
        // Turning auto-change on asks for its target and interval (ConfirmTypeFragment; its cancel turns it off again);
        // turning it off stops the receiver's changes (IS_FAVOURITE). The switch starts as stored.
        binding.autoChangeSwitch.setChecked(PreferenceStore.getAppInstance().getBoolean("IS_FAVOURITE"));
        binding.autoChangeSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                loadFragment(new app.ui.ConfirmTypeFragment(), R.id.flFragment, true);
            } else {
                PreferenceStore.getAppInstance().saveBoolean("IS_FAVOURITE", false);
            }
        });
        // The settings tab opens the settings screen (SettingsFragment, whose host this is as its SettingsListener).
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.settings) {
                loadFragment(new app.ui.SettingsFragment(), R.id.flFragment, true);
            }
            return true;
        });
        // The main home's drawer entry "Settings" opens this screen at its settings tab.
        if (savedInstanceState == null && getIntent().getBooleanExtra("OPEN_SETTINGS", false)) {
            binding.bottomNavigation.setSelectedItemId(R.id.settings);
        }
    }

    /**
     * Back leaves a screen on the back stack; with none left it asks whether to exit (ExitDialogFragment, put on
     * the back stack so that its "no" pops it again). Opened for its settings (OPEN_SETTINGS), back from the settings
     * returns to the screen that opened it.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("OPEN_SETTINGS", false)
                && getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof app.ui.SettingsFragment) {
            finish();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        loadFragment(new app.ui.ExitDialogFragment(), R.id.flFragment, true);
    }

    @Override
    public void onDestroy() {
        wallpaperExecutor.shutdown();
        super.onDestroy();
    }

    /** Puts the fragment in the container, on the back stack when asked. */
    public void loadFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** Shows the fragment in the main container. */
    public void showFragment(Fragment fragment) {
        loadFragment(fragment, R.id.flFragment, false);
    }

    /** Shows whether the user is pro. */
    public void refreshUi() {
        TextView pro = findViewById(R.id.pro_badge);
        pro.setVisibility(CodecLogger.isProPurchased() ? View.VISIBLE : View.GONE);
    }

    /**
     * Downloads the wallpaper off the main thread and applies it there (androidx.room.e kind 27); while one is
     * being set, the latest request waits in pendingTarget/pendingUrl.
     */
    public void setWallpaper(WallpaperTarget target, String url) {
        if (viewModel.loading == null) {
            viewModel.loading = new MutableLiveData<>();
        }
        if (downloading) {
            pendingTarget = target;
            pendingUrl = url;
            pendingApply = true;
            return;
        }
        viewModel.loading.setValue(Boolean.TRUE);
        downloading = true;
        AtomicReference<Bitmap> bitmap = new AtomicReference<>();
        wallpaperExecutor.execute(() -> {
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                bitmap.set(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mainHandler.post(() -> downloading = false);
            mainHandler.post(new androidx.room.e(this, target, bitmap, 27));
        });
    }

    /** Sets the wallpaper that was asked for while the last one was being set. */
    public void applyPendingWallpaper() {
        String url = pendingUrl;
        WallpaperTarget target = pendingTarget;
        pendingUrl = null;
        pendingTarget = null;
        if (url != null && target != null) {
            setWallpaper(target, url);
        }
    }

    /** Purchase updates of the restore client: what the user owns is added to the items, as a query's result is. */
    @Override
    public void onPurchasesResponse(app.logging.BillingResult billingResult, java.util.List list) {
        if (billingResult.responseCode != 0 || list == null) {
            return;
        }
        items.addAll(list);
    }
}
