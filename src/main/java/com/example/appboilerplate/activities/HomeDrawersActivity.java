package com.example.appboilerplate.activities;

import android.content.Intent;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.HomeDrawersBinding;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.ai_module.AiMainActivity;
import com.example.appboilerplate.ai_module.MainAI2Activity;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.WallpaperManager2;
import content.ContentKey;
import databinding.RatingDialogBinding;
import viewmodel.WallpaperViewModel;
import y1.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen: one row per drawer (wallpaper section) of the content the splash stored
 * (META_DATA), read through WallpaperManager2 by HomeDrawersInitTask, with a search box over the
 * wallpaper titles. A wallpaper opens in StaticWallpaperSliderActivity.
 */
public class HomeDrawersActivity extends AdBaseActivity implements AdLoader {
    public static int DEFAULT_MODE;
    public static int defaultPosition;

    public HomeDrawersBinding binding;
    // Title -> that wallpaper's single images (null entries are ad slots).
    public Map wallpaperMap;
    // Drawer name -> its wallpaper groups, in metadata order.
    public Map<?, ?> drawerMap = new HashMap<>();
    public HashMap<String, Object> categorizedWallpapers;
    public ActionBarDrawerToggle drawerToggle;
    // Stars given in the rating dialog (HomeDrawersCallbacks); read when the dialog's button is hit.
    public float rating;

    @Override
    public int getScreenId() {
        return 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A daily reward restored after a rotation or a process restart is made again with this screen's listener.
        getSupportFragmentManager().setFragmentFactory(new androidx.fragment.app.FragmentFactory() {
            @Override
            public androidx.fragment.app.Fragment instantiate(ClassLoader classLoader, String className) {
                return className.equals(app.ui.DailyRewardFragment.class.getName())
                        ? new app.ui.DailyRewardFragment(new HomeDrawersCallbacks(HomeDrawersActivity.this))
                        : super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
        binding = HomeDrawersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchField.setOnEditorActionListener(new EditorActionListener(this, 1));
        binding.searchButton.setOnClickListener(new DrawerClickListener(this, 0));
        // The drawer: its button opens it; from here it leads to the AI home screens (their own menu is theirs).
        findViewById(R.id.menu_button).setOnClickListener(new DrawerClickListener(this, 2));
        findViewById(R.id.nav_ai_tools).setOnClickListener(v -> startActivity(new Intent(this, MainAI2Activity.class)));
        findViewById(R.id.nav_ai_cut_out).setOnClickListener(v -> startActivity(new Intent(this, AiMainActivity.class)));
        findViewById(R.id.nav_ai_menu).setVisibility(View.GONE);
        // The home's own menu (drawer_menu, with its settings and language entries): each item goes to onMenuItemSelected.
        com.google.android.material.navigation.NavigationView navView = findViewById(R.id.nav_view);
        navView.getMenu().setGroupVisible(R.id.main_home_sd, true);
        navView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.close();
            onMenuItemSelected(item);
            return true;
        });
        // Debug: seven quick taps on the title open the god-mode PIN dialog.
        binding.homeTitle.setOnClickListener(new com.example.appboilerplate.utils.GodModeTapListener(this, null));
        refreshUi();
        // The daily reward (DailyRewardFragment; its close and claim tell this screen through
        // HomeDrawersCallbacks, its DismissListener, then go back): shown over the home screen until
        // it is claimed (IS_DAILY_REWARD_CLAIMED, which its claim sets).
        if (savedInstanceState == null && !com.example.appboilerplate.utils.PreferenceStore.getAppInstance()
                .preferences.getBoolean("IS_DAILY_REWARD_CLAIMED", false)) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new app.ui.DailyRewardFragment(new HomeDrawersCallbacks(this)))
                    .addToBackStack(null).commit();
        }
        // The home screen's purchase restore (MultiHolder kind 15): an owned pro subscription grants pro,
        // none clears it.
        com.android.billingclient.api.BillingClient.Builder billingBuilder =
                new com.android.billingclient.api.BillingClient.Builder(this);
        billingBuilder.b();
        billingBuilder.c = (billingResult, purchases) -> { };
        app.logging.BillingHelper billingClient = billingBuilder.a();
        billingClient.startConnection(new app.ui.binding.MultiHolder(this, billingClient, false, 15));
        // Grid/popular rows select a wallpaper in the view model the rows share with this screen.
        new ViewModelProvider(this).get(WallpaperViewModel.class).getSelectedWallpaper()
                .observe(this, wallpaper -> openWallpaper(0, wallpaper, null, "Popular"));
        // The in-app review, when its session rules (SESSIONS_TO_RATE_US, CURRENT_SESSION) say so.
        AppsKitSDKUtils.askForRatingWithSessionsLogic(this, getString(R.string.rate_experience_title),
                getString(R.string.rate_experience_description), getColor(R.color.accent), getColor(R.color.background_bottom),
                getColor(R.color.white), getColor(R.color.white));
    }

    /** The main home checks for an app update, as the category and AI homes do. */
    @Override
    public boolean enableAppAutoUpdate() {
        return true;
    }

    /** The drawer menu's items, as HomeActivity's menu handles them, with this screen's own rating and restore callbacks. */
    public void onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favourites_sd || id == R.id.downloads_sd) {
            Intent intent = new Intent(this, FavWallpapersActivity.class);
            intent.putExtra("isFav", id == R.id.favourites_sd);
            startActivity(intent);
        } else if (id == R.id.rate_us_sd) {
            // Five stars are pre-selected; HomeDrawersCallbacks follows the bar, ActionClickListener(1) rates.
            rating = 5;
            RatingDialogBinding dialogBinding = RatingDialogBinding.inflate(getLayoutInflater());
            dialogBinding.ratingBar.setRating(5f);
            dialogBinding.ratingBar.setOnRatingChangeListener(new HomeDrawersCallbacks(this)::onRatingChanged);
            AlertDialog dialog = com.example.appboilerplate.utils.AppUtils.showBindingDialog(this, dialogBinding, dialogBinding.laterButton);
            dialogBinding.rateButton.setOnClickListener(new ActionClickListener(1, this, dialog));
        } else if (id == R.id.more_apps_sd) {
            AppsKitSDKUtils.actionOnMoreApps(this, "Dorberia Apps");
        } else if (id == R.id.restore_purchases_sd) {
            // Owned subscriptions go to the home's restore answer (ActionDispatcher); with none it asks for the
            // in-app products (HomeDrawersPurchaseTask), whose answer (HomeDrawersCallbacks) says what was restored.
            app.logging.BillingHelper[] client = new app.logging.BillingHelper[1];
            com.android.billingclient.api.BillingClient.Builder builder = new com.android.billingclient.api.BillingClient.Builder(this);
            builder.b();
            builder.c = (result, purchases) -> new androidx.privacysandbox.ads.adservices.java.internal.ActionDispatcher(2, this, client[0])
                    .onProductDetailsResponse(result, purchases);
            client[0] = builder.a();
            client[0].startConnection(new app.ui.binding.MultiHolder(19, client[0], "subs"));
        } else if (id == R.id.share_app_sd) {
            AppsKitSDKUtils.actionOnShareApp(this, "Share Via", getString(R.string.share_app_text));
        } else if (id == R.id.terms_of_use_sd) {
            AppsKitSDKUtils.actionOnTermsOfUse(this);
        } else if (id == R.id.privacy_policy_sd) {
            AppsKitSDKUtils.actionOnPrivacyPolicy(this);
        } else if (id == R.id.settings_sd) {
            startActivity(new Intent(this, MainActivity.class).putExtra("OPEN_SETTINGS", true));
        } else if (id == R.id.language_sd) {
            startActivity(new Intent(this, LanguageActivity.class));
        }
    }

    public HomeDrawersBinding getBinding() {
        return binding;
    }

    public HomeDrawersBinding requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("HomeDrawersActivity has no view yet");
        }
        return binding;
    }

    /** Reads the stored content again and rebuilds the drawer rows (e.g. after ads were removed). */
    public void refreshUi() {
        // Without content (a first start with the content server down) the rows stay empty, as HomeActivity's tabs do.
        try {
            new HomeDrawersInitTask(this, 0).run();
        } catch (Exception e) {
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
        }
    }

    /** Back closes the drawer first, as HomeActivity's does. */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isOpen()) {
            binding.drawerLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    public void onDialogDismissed() {
        // The next rating dialog starts from no stars.
        rating = 0f;
    }

    /** Searches the titles for the text in the search box. */
    public void performSearch() {
        String text = binding.searchField.getText().toString().trim();
        if (!text.isEmpty()) {
            openSearchResult(text);
        }
    }

    /** Opens the wallpaper whose title matches [title] (case ignored), or says none was found. */
    public void openSearchResult(String title) {
        if (wallpaperMap != null) {
            for (Object key : wallpaperMap.keySet()) {
                if (key != null && key.toString().equalsIgnoreCase(title.trim())) {
                    binding.searchField.setText("");
                    openSlider(key.toString(), (List) wallpaperMap.get(key), 0);
                    return;
                }
            }
        }
        AppsKitSDKUtils.makeToast(getString(R.string.no_wallpaper_found_for_this_category));
    }

    /**
     * Opens [wallpaper]'s images in the slider; [categoryName] is the row it was picked from and
     * [source] the row kind, used as the slider's title when the wallpaper has none.
     */
    public void openWallpaper(int type, WallpaperModel wallpaper, String categoryName, String source) {
        String title = wallpaper.getTitle();
        List images = wallpaperMap == null ? null : (List) wallpaperMap.get(title);
        if (images == null) {
            // Live and double groups (their drawers' rows) open their own screens, as HomeActivity opens them.
            if (openLiveOrDouble(WallpaperManager2.getInstance().buildWallpaperMap(ContentKey.LIVE), wallpaper, categoryName)
                    || openLiveOrDouble(WallpaperManager2.getInstance().buildWallpaperMap(ContentKey.DOUBLE), wallpaper, categoryName)) {
                return;
            }
            // Parallax groups open in the slider, whose options open the parallax screen.
            Map parallax = WallpaperManager2.getInstance().buildWallpaperMap(ContentKey.PARALLAX);
            images = parallax == null ? null : (List) parallax.get(title);
        }
        openSlider(title != null ? title : categoryName != null ? categoryName : source, images, 0);
    }

    /** Opens the tapped live or double wallpaper: the first image of [wallpaper], whose tile the row shows. */
    private boolean openLiveOrDouble(Map groups, WallpaperModel wallpaper, String categoryName) {
        String title = wallpaper.getTitle();
        List images = groups == null ? null : (List) groups.get(title);
        String tapped = WallpaperManager2.buildImagePath(wallpaper, 2, 1);
        Object first = null;
        for (Object image : images == null ? new ArrayList() : images) {
            if (image instanceof SingleLiveWallpaperModel ? tapped.equals(((SingleLiveWallpaperModel) image).liveWallpaperPath)
                    : image instanceof SingleDoubleWallpaperModel && tapped.equals(((SingleDoubleWallpaperModel) image).path)) {
                first = image;
                break;
            }
        }
        if (first instanceof SingleLiveWallpaperModel) {
            SingleLiveWallpaperModel item = (SingleLiveWallpaperModel) first;
            Intent intent = new Intent(this, ExpoVideoPlayer.class);
            intent.putExtra("LIVE_WALLPAPER_PATH", item.getLiveWallpaperPath());
            intent.putExtra("LIVE_WALLPAPER_IMG_PATH", item.getPath());
            intent.putExtra("LIVE_WALLPAPER_TYPE", item.getType());
            startActivity(intent);
            return true;
        }
        if (first instanceof SingleDoubleWallpaperModel) {
            WallpaperManager2.getSharedInstance().setDoubleWallpaper((SingleDoubleWallpaperModel) first);
            Intent intent = new Intent(this, StaticWallpaperSliderActivity.class);
            intent.putExtra("IS_DOUBLE", true);
            intent.putExtra("KEY_TITLE", title != null ? title : categoryName);
            startActivity(intent);
            return true;
        }
        return false;
    }

    private void openSlider(String title, List images, int position) {
        ArrayList wallpapers = new ArrayList();
        if (images != null) {
            for (Object image : images) {
                // Null entries are ad slots of the home rows, not pages.
                if (image != null) {
                    wallpapers.add(image);
                }
            }
        }
        if (wallpapers.isEmpty()) {
            AppsKitSDKUtils.makeToast(getString(R.string.no_wallpaper_found_for_this_category));
            return;
        }
        // The slider reads its list from the shared manager, not from the intent.
        WallpaperManager2.getSharedInstance().wallpapers = wallpapers;
        Intent intent = new Intent(this, StaticWallpaperSliderActivity.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("KEY_TITLE", title);
        startActivity(intent);
    }
}
