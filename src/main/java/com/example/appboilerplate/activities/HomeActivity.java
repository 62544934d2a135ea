/*
 * Runs the home screen of a wallpaper app: it builds its view binding by hand, turns each category
 * in the shared WallpaperManager2 map into a tab paired with a ViewPager2 page, and wires up a
 * drawer menu, a category search box, a billing connection, a banner ad and an app-update check.
 * Category names flow from the map into categoryNames, the tabs and the search suggestions.
 * currentCategory carries the chosen or searched name to the slider screens as KEY_TITLE.
 * Wallpaper lists go to other screens through the shared WallpaperManager2 instance. Setting a
 * wallpaper runs on a single background executor. Most methods read fields that onCreate sets, so
 * they rely on it having run first.
 */
package com.example.appboilerplate.activities;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.applovin.impl.d8_2;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleLiveWallpaperModel;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.example.appboilerplate.utils.WallpaperTarget;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import analytics.AdsSdkHelper;
import app.ui.binding.CategoryBinding;
import databinding.RatingDialogBinding;
import app.ui.binding.HomeScreenBinding;
import ids.AppIdHelper;
import ui.PagerTabSelectedListener;
import app.ui.SearchItemClickListener;
import viewmodel.WallpaperViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class HomeActivity extends AdBaseActivity implements callbacks.BottomSheetListener, callbacks.WallpaperItemListener, navigation.DrawerMenuListener, callbacks.WallpaperSetListener {
    public HomeScreenBinding binding;
    /**
     * Category names in the iteration order of wallpaperCategories; a name's index here is both
     * its tab index and its pager page.
     */
    public ArrayList categoryNames;
    /**
     * Starts as the intent extra "KEY" and is replaced by search text; it is sent to the slider
     * screens as KEY_TITLE.
     */
    public String currentCategory;
    // The text of the tab last selected (SearchResultListener).
    public String receivedString;
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * Maps each category name to its list of wallpaper entries; it becomes an empty map when
     * loading fails, so the rest of onCreate still runs.
     */
    public HashMap wallpaperCategories;

    public WallpaperViewModel viewModel;
    public WallpaperManager wallpaperManager;
    /**
     * One worker thread, so wallpaper-setting tasks run one at a time in submission order;
     * onDestroy shuts it down.
     */
    public final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public static final int defaultPosition = 0;
    /**
     * onBackPressed checks this before the fragment back stack; resetSearchView clears it.
     */
    public boolean searchActive = false;


    /**
     * Set to 5 when the rate dialog opens, matching the stars that are pre-selected there.
     */
    public float rating;

    public HomeActivity() {
        rating = 0f;
    }

    @Override
    public final int getScreenId() {
        return 3;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "onCreate for :" + this);

        // Inflated with no parent; the root is later cast to ConstraintLayout for the binding.
        View rootView = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Look up each required view in turn; the first one missing leaves the block with its id
        int missingId;
        findViews:
        {
            missingId = R.id.animation;
            FrameLayout animation = ViewBindings.findChildViewById(rootView, R.id.animation);
            if (animation == null) break findViews;
            missingId = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
            if (backBtn == null) break findViews;
            missingId = R.id.banner_ad;
            FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, R.id.banner_ad);
            if (bannerAd == null) break findViews;
            missingId = R.id.drawer;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.drawer) == null) break findViews;
            missingId = R.id.drawerLayout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, R.id.drawerLayout);
            if (drawerLayout == null) break findViews;
            missingId = R.id.frag_cont;
            FrameLayout fragCont = ViewBindings.findChildViewById(rootView, R.id.frag_cont);
            if (fragCont == null) break findViews;
            missingId = R.id.get_pro;
            ImageView getPro = ViewBindings.findChildViewById(rootView, R.id.get_pro);
            if (getPro == null) break findViews;
            missingId = R.id.headText;
            TextView headText = ViewBindings.findChildViewById(rootView, R.id.headText);
            if (headText == null) break findViews;
            missingId = R.id.myCoordinatorLayout;
            CoordinatorLayout myCoordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.myCoordinatorLayout);
            if (myCoordinatorLayout == null) break findViews;
            missingId = R.id.myCoordinatorLayout2;
            CoordinatorLayout myCoordinatorLayout2 = ViewBindings.findChildViewById(rootView, R.id.myCoordinatorLayout2);
            if (myCoordinatorLayout2 == null) break findViews;
            missingId = R.id.search_btn;
            ImageView searchBtn = ViewBindings.findChildViewById(rootView, R.id.search_btn);
            if (searchBtn == null) break findViews;
            missingId = R.id.searchCross;
            ImageView searchCross = ViewBindings.findChildViewById(rootView, R.id.searchCross);
            if (searchCross == null) break findViews;
            missingId = R.id.search_et;
            AutoCompleteTextView searchEt = ViewBindings.findChildViewById(rootView, R.id.search_et);
            if (searchEt == null) break findViews;
            missingId = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.searchIcon);
            if (searchIcon == null) break findViews;
            missingId = R.id.search_view_container;
            LinearLayout searchViewContainer = ViewBindings.findChildViewById(rootView, R.id.search_view_container);
            if (searchViewContainer == null) break findViews;
            missingId = R.id.slider_container;
            FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, R.id.slider_container);
            if (sliderContainer == null) break findViews;
            missingId = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout == null) break findViews;
            missingId = R.id.tabs_container;
            FrameLayout tabsContainer = ViewBindings.findChildViewById(rootView, R.id.tabs_container);
            if (tabsContainer == null) break findViews;
            missingId = R.id.toolbar;
            if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) == null) break findViews;
            missingId = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
            if (viewPager == null) break findViews;

            // Reached only if every lookup above succeeded, so binding stays null whenever any
            // view is missing.
            binding = new HomeScreenBinding((ConstraintLayout) rootView, animation, backBtn, bannerAd, drawerLayout,
                    fragCont, getPro, headText, myCoordinatorLayout, myCoordinatorLayout2, searchBtn, searchCross,
                    searchEt, searchIcon, searchViewContainer, sliderContainer, tabLayout, tabsContainer, viewPager);
        }
        if (binding == null) {
            // missingId names the lookup that failed; for example, a layout without backBtn stops
            // at that check with missingId equal to R.id.backBtn.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        // The content is set only after the binding check, so a broken layout fails before
        // anything is shown.
        setContentView(rootView);
        // The drawer button opens the drawer; each item of its menu (drawer_menu) goes to onMenuItemSelected.
        rootView.findViewById(R.id.drawer).setOnClickListener(v -> binding.drawerContainer.open());
        ((com.google.android.material.navigation.NavigationView) rootView.findViewById(R.id.nav_view)).setNavigationItemSelectedListener(item -> {
            binding.drawerContainer.close();
            onMenuItemSelected(item);
            return true;
        });

        // Null when the extra is absent; the contains check below is then false and no tab is
        // pre-selected.
        currentCategory = getIntent().getStringExtra("KEY");
        categoryNames = new ArrayList<>();

        viewModel = new ViewModelProvider(this).get(WallpaperViewModel.class);

        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        binding.playIcon.setOnClickListener(new HomeClickListener(this, 0));
        // Clears any existing tabs so that only the categories added below appear.
        binding.tabContent.removeAllTabs();


        try {
            WallpaperManager2 wallpaperManager2 = WallpaperManager2.getInstance();
            wallpaperCategories = wallpaperManager2.getWallpaperMap();
        } catch (Exception e) {
            // On failure the map stays null and is replaced by an empty map below, so no tabs are
            // added.
            AppsKitSDKUtils.makeToast(getString(R.string.oops_something_went_wrong));
        }


        if (wallpaperCategories == null) {
            wallpaperCategories = new HashMap<String, List<String>>();
        }
        Set<Map.Entry<String, List<String>>> entrySet = wallpaperCategories.entrySet();
        for (Map.Entry<String, List<String>> entry : entrySet) {
            categoryNames.add(entry.getKey());

            TabLayout tabContent = binding.tabContent;
            TabLayout.Tab tab = tabContent.newTab();
            tab.setText(entry.getKey());
            // The second argument is true only for the first tab added, so the first category
            // starts selected.
            tabContent.addTab(tab, tabContent.getTabCount() == 0);
        }

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), getLifecycle(), 1);
        binding.drawView.setAdapter(mainPagerAdapter);

        TabLayout tabContent = binding.tabContent;

        ViewPager2 viewPager2 = binding.drawView;

        // Keeps one page on each side of the current page alive.
        viewPager2.setOffscreenPageLimit(1);

        // The two listeners link tab selection to page changes and page changes to tab selection,
        // in both directions.
        tabContent.addOnTabSelectedListener(new TabPageChangeCallback(this, viewPager2));


        viewPager2.registerOnPageChangeCallback(new TabPageChangeCallback(tabContent));

        String requestedCategory = currentCategory;
        // For example, with categories [A, B, C] and KEY "B", position is 1, the pager moves to
        // page 1 and the toolbar shows "B".
        if (categoryNames.contains(requestedCategory)) {
            int position = categoryNames.indexOf(requestedCategory);
            if (position != -1) {
                // Link the tabs and the pager so each follows the other
                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabContent, viewPager2, new HomeRatingListener(this, 3));
                // These two checks match TabLayoutMediator's own attach preconditions; the adapter
                // set on drawView above satisfies the second.
                if (tabLayoutMediator.isAttached()) {
                    throw new IllegalStateException("TabLayoutMediator is already attached");
                }
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = viewPager2.getAdapter();
                if (adapter == null) {
                    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                }
                tabLayoutMediator.attach();
                viewPager2.registerOnPageChangeCallback(new TabPageChangeCallback(tabContent));
                tabContent.addOnTabSelectedListener(new PagerTabSelectedListener(viewPager2, 2));
                // The observer is registered for later adapter changes and also invoked once now,
                // so the tabs match the current data right away.
                adapter.registerAdapterDataObserver(new l6.m_2(tabLayoutMediator));
                new l6.m_2(tabLayoutMediator).onChanged();
                // The tab strip is first scrolled to the pager's current item, then the pager
                // jumps to the requested category.
                tabContent.setScrollPosition(viewPager2.getCurrentItem(), 0f, true, true);
                binding.drawView.setCurrentItem(position);
                binding.toolbarIcon.setText(requestedCategory);
            }
        }


        // Search is wired only when at least one category exists.
        if (!categoryNames.isEmpty()) {
            binding.imageOverlay.setImeActionLabel("Search", KeyEvent.KEYCODE_ENTER);
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(binding.imageOverlay, InputMethodManager.SHOW_IMPLICIT);
            // The first three category names are left out of the suggestions; with three or fewer
            // names the suggestion list is empty.
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categoryNames.subList(Math.min(3, categoryNames.size()), categoryNames.size()));
            binding.imageOverlay.setAdapter(adapter);
            binding.imageOverlay.setOnItemClickListener(new SearchItemClickListener(this, adapter, 1));

            binding.imageOverlay.setOnEditorActionListener(new EditorActionListener(this, 0));
            // Suggestions appear after the first typed character.
            binding.imageOverlay.setThreshold(1);
            binding.closeIcon.setOnClickListener(new HomeClickListener(this, 1));
        }

        BillingClient.Builder builder = new BillingClient.Builder(this);
        // A billing client is built here and passed to h with a listener holding this activity and
        // false; the restore-purchases menu item repeats this with true.
        builder.b();
        builder.c = new androidx.constraintlayout.core.state.b_2(25);
        app.logging.BillingHelper billingClient = builder.a();
        billingClient.h(new com.bumptech.glide.manager.r_2(this, billingClient, false));

        AdsHelper.showBannerInActivity(this, binding.bannerFrame);

        // The update manager must exist before checkForUpdates, which uses it at once.
        appUpdateManager = com.bumptech.glide.d_2.m(this);
        checkForUpdates();

        binding.backgroundImage.setOnClickListener(new HomeToolbarAction(this, 0));
        binding.shareIcon.setOnClickListener(new HomeToolbarAction(this, 1));
        binding.likeIcon.setOnClickListener(new HomeToolbarAction(this, 2));
    }


    public final void checkForUpdates() {
        // The update-info result goes to HomeRatingListener with code 0. This also runs again when
        // request 1100 returns RESULT_OK.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new HomeRatingListener(this, 0));
    }

    @Override
    public final View getSnackBarView() {
        return binding.toolbarContainer;
    }


    @Override
    public final void onMenuItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.favourites_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "FAVOURITES"));
            Intent intent = new Intent(HomeActivity.this, FavWallpapersActivity.class);
            intent.putExtra("isFav", true);
            startActivity(intent);
        } else if (id == R.id.downloads_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "DOWNLOADS"));
            Intent intent = new Intent(HomeActivity.this, FavWallpapersActivity.class);
            intent.putExtra("isFav", false);
            startActivity(intent);
        } else if (id == R.id.rate_us_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "RATE_US"));
            rating = 5;
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.DIALOG, "RATE_US"));


           RatingDialogBinding dialogBinding = RatingDialogBinding.inflate(getLayoutInflater());
            dialogBinding.ratingBar.setRating(5f); // pre-select 5 stars
            // Star changes are reported to HomeRatingListener with code 1.
            dialogBinding.ratingBar.setOnRatingChangeListener(new HomeRatingListener(this, 1));
            AlertDialog dialog = AppUtils.showBindingDialog(
                    this,
                    dialogBinding,
                    dialogBinding.laterButton);

            // The rate button's listener receives the dialog, so it can act on it after the click.
            dialogBinding.rateButton.setOnClickListener(new ActionClickListener(0, this, dialog));
        } else if (id == R.id.more_apps_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "MORE_APPS"));
            AppsKitSDKUtils.actionOnMoreApps(this, "Dorberia Apps");
        } else if (id == R.id.restore_purchases_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "RESTORE_PURCHASES"));
            BillingClient.Builder builder = new BillingClient.Builder(this);
            builder.b();
            builder.c = new androidx.constraintlayout.core.state.b_2(25);
            app.logging.BillingHelper billingClient = builder.a();

            billingClient.h(new com.bumptech.glide.manager.r_2(this, billingClient, true));
        } else if (id == R.id.share_app_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "SHARE_APP"));
            AppsKitSDKUtils.actionOnShareApp(this, "Share Via", getString(R.string.share_app_text));
        } else if (id == R.id.terms_of_use_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "TERMS_OF_USE"));
            AppsKitSDKUtils.actionOnTermsOfUse(this);
        } else if (id == R.id.privacy_policy_sd) {
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ITEM, "PRIVACY_POLICY"));
            AppsKitSDKUtils.actionOnPrivacyPolicy(this);
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Puts one fixed key and value into the bundle before the superclass saves its own state.
        outState.putString(
                "WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100) {
            if (resultCode == RESULT_OK) {
                checkForUpdates();
            }
        }
    }

    @Override
    public final void onInternetConnectivityChange(Boolean isConnected) {
        // titleText is shown or hidden as connectivity changes.
        AppsKitSDKUtils.setVisibility(isConnected, binding.titleText);
    }

    @Override
    public final void onResume() {

        super.onResume();
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, "onResume for :" + this);
        hideKeyboard();
        // The update info is queried again on every resume, with result code 2.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new HomeRatingListener(this, 2));
    }

    @Override
    public void onDestroy() {
        // Already queued wallpaper tasks may still run, but any later execute call is rejected.
        executor.shutdown();
        super.onDestroy();
    }

    public final void hideKeyboard() {
        try {
            // If nothing has focus, getCurrentFocus returns null, and the resulting exception is
            // caught and printed.
            InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void onSearchSubmitted() {
        // This local shadows the receivedString field, which this method leaves unchanged.
        String receivedString = binding.imageOverlay.getText().toString().trim();
        String firstCharCapital = receivedString;
        // Capitalize the first letter before looking up the category
        if (receivedString != null && !receivedString.isEmpty()) {
            // Only the first character changes, and the map lookup is exact: "  nature " becomes
            // "Nature", while "nATURE" becomes "NATURE" and finds nothing.
            firstCharCapital = receivedString.substring(0, 1).toUpperCase() + receivedString.substring(1);
        }
        currentCategory = firstCharCapital;
        Log.d("rss", "openWallpaperSliderFromSearchResult#2: ReceivedString " + currentCategory);
        // The toast shows both when the key is absent and when it maps to null.
        if (wallpaperCategories.get(firstCharCapital) == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.no_wallpaper_found_for_this_category));
        } else {
            openSearchResultSlider(firstCharCapital);
        }
    }

    /** The search bar's submit icon: searches for the typed category. */
    public final void performSearch() {
        onSearchSubmitted();
    }

    public final void openSearchResultSlider(String receivedString) {
        // The title is overwritten with the raw, untrimmed text, so it must be read before the
        // field is cleared below; the list lookup uses the capitalized key that was passed in.
        currentCategory = binding.imageOverlay.getText().toString();
        Log.d("rss", "openWallpaperSliderFromSearchResult#1: ReceivedString " + currentCategory);
        // Search results always open at the first wallpaper.
        openWallpaperSlider(0, (List<String>) wallpaperCategories.get(receivedString));
        binding.imageOverlay.setText("");
        hideKeyboard();
    }


    /**
     * Restores the toolbar icons, hides likeIcon and textLabel, and empties the search text.
     */
    public final void resetSearchView() {
        searchActive = false;
        binding.imageOverlay.setText("");
        binding.shareIcon.setVisibility(View.VISIBLE);
        binding.playIcon.setVisibility(View.VISIBLE);
        binding.toolbarIcon.setVisibility(View.VISIBLE);
        binding.backgroundImage.setVisibility(View.VISIBLE);
        binding.likeIcon.setVisibility(View.GONE);
        binding.textLabel.setVisibility(View.GONE);
    }

    @Override
    public final void openLiveWallpaper(SingleLiveWallpaperModel item) {
        Intent myIntent = new Intent(this, ExpoVideoPlayer.class);
        // All three values travel as intent extras taken from the model.
        myIntent.putExtra("LIVE_WALLPAPER_PATH", item.getLiveWallpaperPath());
        myIntent.putExtra("LIVE_WALLPAPER_IMG_PATH", item.getPath());
        myIntent.putExtra("LIVE_WALLPAPER_TYPE", item.getType());
        startActivity(myIntent);
    }

    @Override
    public final void openDoubleWallpaper(SingleDoubleWallpaperModel item) {
        // The model goes through the shared WallpaperManager2 instance; only IS_DOUBLE and the
        // title go as extras.
        WallpaperManager2.getSharedInstance().setDoubleWallpaper(item);
        Intent intent = new Intent(this, StaticWallpaperSliderActivity.class);
        intent.putExtra("IS_DOUBLE", true);
        intent.putExtra("KEY_TITLE", currentCategory);
        this.startActivity(intent);
    }

    @Override
    public final void setWallpaper(WallpaperTarget type, String url) {
        try {
            // The event suffix is the last path segment, so "a/b/c.jpg" logs SET_WALLPAPER_c.jpg.
            // An exception here, such as a null url, is printed and setting the wallpaper still
            // proceeds.
            String[] urlTypes = url.split("/");
            AnalyticsLogger.getInstance().fireAnalyticsEvent(this, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.resolveScreenId(screenId), AppsKitSDKEventType.ACTION, "SET_WALLPAPER_" + urlTypes[urlTypes.length - 1]));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        final AtomicReference<Bitmap> outBitmap = new AtomicReference<>();
        // The loading LiveData is created on first use; setValue is allowed only on the main
        // thread.
        if (viewModel.loading == null) {
            viewModel.loading = new MutableLiveData<>();
        }
        MutableLiveData loading = viewModel.loading;
        if (loading != null) {
            loading.setValue(Boolean.TRUE);
        }
        // The task receives the bitmap holder and the target and runs on the single background
        // executor.
        d8_2 setWallpaperTask = new d8_2(this, url, outBitmap, type, 10);
        executor.execute(setWallpaperTask);
    }


    @Override
    public final void openWallpaperSlider(int position, List receivedList) {

        // The list is handed over through the shared instance; the intent carries only the start
        // position and title.
        WallpaperManager2.getSharedInstance().wallpapers = receivedList;
        Intent intent = new Intent(this, StaticWallpaperSliderActivity.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("KEY_TITLE", currentCategory);
        this.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawerContainer = binding.drawerContainer;
        if (drawerContainer.isOpen()) {
            binding.drawerContainer.close();
        } else if (searchActive) {
            resetSearchView();
            searchActive = false;
        } else if (!getSupportFragmentManager().popBackStackImmediate()) {
            this.finish();
        }
    }
}
