/*
 * Robolectric tests drive the app's home screens the way a user would and check which Intent,
 * dialog or toast each action produces. A local ContentServer is started once for the class, and
 * every test begins from an onboarded install that points at it. The helpers build on one another:
 * tiles finds a row's inner list, tap moves the clock forward before a touch, and pick opens a
 * drawer and performs one of its menu items. categories runs the splash before opening
 * HomeActivity, so stored content exists. Results are read through AppStart.waitForNext, and some
 * tests rewrite served or stored content to reach other branches.
 */
package com.example.appboilerplate;

import static com.dorberia.wallpaper.AppStart.prefs;
import static com.dorberia.wallpaper.AppStart.home;
import static com.dorberia.wallpaper.AppStart.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.dorberia.wallpaper.AppStart;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.FavWallpapersActivity;
import com.example.appboilerplate.activities.HomeActivity;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperManager2;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import app.wallpaper.ui.DrawerAdapter;
import contentserver.ContentServer;

/** Home jobs: a category row's tile, the search, the drawer menu and the favourites/downloads screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * Shared by every test in the class: started in startServer before the first test and stopped
     * in stopServer after the last.
     */
    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The address is never hard-coded: every test reads it back through baseUrl(), including
        // the second server started in the CATEGORIES test.
        server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
    }

    @AfterClass
    public static void stopServer() {
        // Only the shared server is stopped here; the extra server in
        // aCategoriesRowTileOpensTheCategoryScreenAtThatCategory stops in its own finally block.
        server.stop();
    }

    @Before
    public void onboardedInstall() {
        // Runs before each test, so each one starts onboarded and pointed at the shared server; a
        // test that needs other content overwrites BASE_PATH in prefs afterwards.
        com.dorberia.wallpaper.AppStart.onboardedInstall(server.baseUrl());
    }

    /** The tiles of the drawer row [name], scrolled into view and laid out. */
    static RecyclerView tiles(HomeDrawersActivity home, String name) {
        RecyclerView rows = home.binding.drawerRecyclerView;
        // The row's position is the index of the name in the adapter's items; a name that is not
        // there gives -1, no view holder is found, and the lookup below throws.
        int row = ((DrawerAdapter) rows.getAdapter()).items.indexOf(name);
        // RecyclerView only binds holders for positions that are laid out, so the row is scrolled
        // to and laid out before its holder is looked up.
        rows.scrollToPosition(row);
        layout(rows);
        RecyclerView tiles = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.drawer_recycler);
        // The inner list is laid out too, so that holders for its first tiles exist when callers
        // ask for position 0.
        layout(tiles);
        return tiles;
    }

    /** A finger's tap at the view's centre (the app's buttons ignore taps within 1 s of the last). */
    static void tap(View view) {
        // Moving the clock 2 s forward puts every tap outside the 1 s window after the previous
        // one, so consecutive taps in one test are not dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        AppStart.tap(view);
    }

    static void assertSliderOpened(String title) throws Exception {
        // Returns the next started Intent, or null if none arrives within the wait.
        Intent slider = AppStart.waitForNext(2000);
        assertNotNull("the slider opens", slider);
        assertEquals(StaticWallpaperSliderActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals(title, slider.getStringExtra("KEY_TITLE"));
        // The shared manager must already hold wallpapers, or the slider would open with nothing
        // to page through.
        assertFalse(WallpaperManager2.getSharedInstance().wallpapers.isEmpty());
    }

    /** Waits until [image] shows the content server's file [path] (one solid colour), as Glide loads it. */
    static void assertShows(String path, android.widget.ImageView image) throws Exception {
        // The served file is one solid colour, so its pixel at (0, 0) stands for the whole image.
        int served = android.graphics.BitmapFactory.decodeFile(ContentServer.DEFAULT_DATA.resolve(path).toString()).getPixel(0, 0);
        // Glide loads asynchronously, so the test polls until the view's centre pixel matches
        // instead of checking once.
        WallpaperViewTest.waitUntil(() -> colour(image) == served);
        // Repeats the comparison so that a failure message names the path.
        assertEquals(path, served, colour(image));
    }

    static int colour(android.widget.ImageView image) {
        // Only a BitmapDrawable counts as shown; any other drawable, or none, is treated as no
        // bitmap.
        android.graphics.Bitmap shown = image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap() : null;
        // Samples the centre pixel; returns 0 when nothing is shown.
        return shown == null ? 0 : shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the tile's pixels are checked
    public void tappingATileOfACategoryRowOpensThatCategoryInTheSlider() throws Exception {
        HomeDrawersActivity home = home();
        // Position 0 is the first tile of the Nature row.
        View nature = tiles(home, "Nature").findViewHolderForAdapterPosition(0).itemView;
        // Checks that the thumbnail has loaded before the tap, so the tile under test is the one
        // that shows this file.
        assertShows("wallpapers/static/nature/0/Data1thumbnail.png", nature.findViewById(R.id.category_iv));
        tap(nature);
        assertSliderOpened("Nature");

        // the grid row's tiles select the wallpaper in the shared view model; the screen opens it
        tap(tiles(home, "Abstract").findViewHolderForAdapterPosition(0).itemView);
        assertSliderOpened("Abstract");
    }

    @Test
    public void aCategoriesRowTileOpensTheCategoryScreenAtThatCategory() throws Exception {
        // the same content, its "Abstract" drawer shown as a CATEGORIES row
        Path data = Files.createTempDirectory("content");
        // Files.walk visits a directory before its contents, and copying a directory creates an
        // empty one, so each file's parent exists by the time the file is copied.
        try (Stream<Path> files = Files.walk(ContentServer.DEFAULT_DATA)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                // Each path is made relative to the source root and resolved against the temp
                // directory, which rebuilds the same tree there.
                Files.copy(f, data.resolve(ContentServer.DEFAULT_DATA.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path meta = data.resolve("meta_live_v830.json");
        // A plain text replace: if the exact text with this spacing is absent, nothing changes and
        // the row stays a GRID row.
        Files.writeString(meta, Files.readString(meta).replace("\"Abstract\": \"GRID\"", "\"Abstract\": \"CATEGORIES\""));
        // A second server on the modified copy; the finally block stops it even when an assertion
        // fails.
        ContentServer categories = ContentServer.start(data, 0);
        try {
            // commit() writes synchronously, so the screen built by home() on the next line
            // already reads the new base URL.
            prefs().edit().putString("BASE_PATH", categories.baseUrl()).commit();
            tap(tiles(home(), "Abstract").findViewHolderForAdapterPosition(0).itemView);
            Intent intent = AppStart.waitForNext(1000);
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Abstract", intent.getStringExtra("KEY"));
            // Building the activity from the captured intent opens it the same way the app does.
            HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            // The pager must start at Abstract's index in categoryNames, which shows that the KEY
            // extra chose the page.
            assertEquals(screen.categoryNames.indexOf("Abstract"), screen.binding.drawView.getCurrentItem());
            assertEquals("Abstract", screen.binding.toolbarIcon.getText().toString());

            // the category's page lists its wallpapers; a tap opens them in the slider
            assertNull(AppStart.waitForNext(200));
            RecyclerView page = (RecyclerView) screen.getSupportFragmentManager()
                    .findFragmentByTag("f" + screen.binding.drawView.getCurrentItem()).requireView();
            // Polls until every attached child has a drawable; each child is cast to ImageView, so
            // the page's items are expected to be bare image views.
            WallpaperViewTest.waitUntil(() -> java.util.stream.IntStream.range(0, page.getChildCount()) // the thumbnails are in
                    .allMatch(i -> ((android.widget.ImageView) page.getChildAt(i)).getDrawable() != null));
            AppStart.shoot(screen.getWindow().getDecorView(), "category_screen");
            tap(page.findViewHolderForAdapterPosition(0).itemView);
            assertSliderOpened("Abstract");
        } finally {
            categories.stop();
        }
    }

    @Test
    public void searchOpensAFoundCategoryAndToastsWhenNoneIsFound() throws Exception {
        HomeDrawersActivity home = home();
        // Lowercase input still opens the slider titled "Nature", so the match ignores case and
        // the title comes from the stored name rather than the typed text.
        home.binding.searchField.setText("nature");
        tap(home.binding.searchButton);
        assertSliderOpened("Nature");

        home.binding.searchField.setText("Ocean");
        // the keyboard's action key sends the field's own action
        home.binding.searchField.onEditorAction(home.binding.searchField.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // No screen may start within the wait; the latest toast then has to be the not-found
        // message.
        assertNull(AppStart.waitForNext(500));
        assertEquals(home.getString(R.string.no_wallpaper_found_for_this_category), ShadowToast.getTextOfLatestToast());
    }

    /** The category screen (HomeActivity) after the splash stored the content, opened as its callers open it. */
    static HomeActivity categories() throws Exception {
        // The splash uses the launcher intent; its next Intent, awaited up to 8000, shows that it
        // has stored the content and moved on.
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        assertNotNull(AppStart.waitForNext(8000));
        // A plain intent with no KEY extra, as the drawer's callers build it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Used as a pause to let the screen settle; the returned Intent is ignored.
        AppStart.waitForNext(300);
        return activity;
    }

    /** Opens the drawer with its button and picks the menu item [id] as a tap on its row does. */
    static Intent pick(HomeActivity activity, int id) throws Exception {
        // HomeActivity opens its drawer with R.id.drawer; HomeDrawersActivity passes its own
        // button through the three-argument overload.
        return pick(activity, R.id.drawer, id);
    }

    static Intent pick(android.app.Activity activity, int button, int id) throws Exception {
        tap(activity.findViewById(button));
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's selection path and returns true only when
        // something handled it; the wait then returns null for items that show a dialog or a toast
        // instead of starting a screen.
        assertTrue(drawer.getMenu().performIdentifierAction(id, 0));
        return AppStart.waitForNext(1000);
    }

    @Test
    public void drawerEntriesOpenTheirScreenOrIntent() throws Exception {
        HomeActivity activity = categories();
        Intent favourites = pick(activity, R.id.favourites_sd);
        assertEquals(FavWallpapersActivity.class.getName(), favourites.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing isFav extra fails the
        // check instead of passing by default.
        assertTrue(favourites.getBooleanExtra("isFav", false));
        Intent downloads = pick(activity, R.id.downloads_sd);
        assertEquals(FavWallpapersActivity.class.getName(), downloads.getComponent().getClassName());
        assertFalse(downloads.getBooleanExtra("isFav", true));

        assertEquals("market://search?q=pub:Dorberia Apps", pick(activity, R.id.more_apps_sd).getDataString());
        Intent share = pick(activity, R.id.share_app_sd);
        // The share action wraps an ACTION_SEND intent in a chooser; the inner intent is read back
        // from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the share_app_text string followed by the store URL built from the
        // package name.
        assertEquals(activity.getString(R.string.share_app_text) + "https://play.google.com/store/apps/details?id="
                + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        Intent terms = pick(activity, R.id.terms_of_use_sd);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.appstudio.example/terms-of-use", terms.getDataString());
        assertEquals("https://www.appstudio.example/privacy-policy", pick(activity, R.id.privacy_policy_sd).getDataString());
    }

    @Test
    public void drawerRateUsShowsTheRatingDialogAndRestoreFindsNothingToRestore() throws Exception {
        HomeActivity activity = categories();
        // Rate us starts no screen; it shows a dialog.
        assertNull(pick(activity, R.id.rate_us_sd));
        assertTrue("the rating dialog is up", ShadowDialog.getLatestDialog().isShowing());
        // The rating field already holds five stars before the user touches anything.
        assertEquals(5f, activity.rating, 0f);

        // the billing stand-in answers unpaid: no purchase is found
        assertNull(pick(activity, R.id.restore_purchases_sd));
        // Restore starts no screen either and only shows the no-purchases toast.
        assertEquals(activity.getString(R.string.no_purchases_to_restore), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMainHomesDrawerEntriesReachTheirScreenOrIntent() throws Exception {
        HomeDrawersActivity home = home();
        // menu_button is the drawer opener on this screen.
        int menu = R.id.menu_button;
        Intent favourites = pick(home, menu, R.id.favourites_sd);
        assertEquals(FavWallpapersActivity.class.getName(), favourites.getComponent().getClassName());
        assertTrue(favourites.getBooleanExtra("isFav", false));
        assertFalse(pick(home, menu, R.id.downloads_sd).getBooleanExtra("isFav", true));
        assertEquals("market://search?q=pub:Dorberia Apps", pick(home, menu, R.id.more_apps_sd).getDataString());
        Intent share = pick(home, menu, R.id.share_app_sd);
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("https://www.appstudio.example/terms-of-use", pick(home, menu, R.id.terms_of_use_sd).getDataString());
        assertEquals("https://www.appstudio.example/privacy-policy", pick(home, menu, R.id.privacy_policy_sd).getDataString());

        // rate us: five stars are pre-selected, so "rate" opens the store page
        assertNull(pick(home, menu, R.id.rate_us_sd));
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        // With the preset five stars, the rate button starts the store's details intent for this
        // package, dismisses the dialog and sets IS_RATING_ASKED.
        tap(rating.findViewById(R.id.rate_button));
        assertEquals("market://details?id=" + home.getPackageName(), AppStart.waitForNext(1000).getDataString());
        assertFalse(rating.isShowing());
        assertTrue(prefs().getBoolean("IS_RATING_ASKED", false));

        // the billing stand-in answers unpaid: nothing to restore
        ShadowToast.reset();
        assertNull(pick(home, menu, R.id.restore_purchases_sd));
        assertEquals(home.getString(R.string.no_purchases_to_restore), ShadowToast.getTextOfLatestToast());
    }

    /** The favourites screen from the drawer's entry, on its favourites page; returns that page's view. */
    static View favouritesPage(HomeActivity from) throws Exception {
        Intent intent = pick(from, R.id.favourites_sd);
        FavWallpapersActivity favourites = Robolectric.buildActivity(FavWallpapersActivity.class, intent).setup().get();
        // The root is laid out so the pager creates its pages before the fragment is looked up.
        layout(favourites.binding.rootView);
        AppStart.waitForNext(200);
        // The favourites entry opens the pager at position 2, which is why the fragment tag below
        // is "f2".
        assertEquals(2, favourites.binding.viewPager.getCurrentItem());
        return favourites.getSupportFragmentManager().findFragmentByTag("f2").requireView();
    }

    @Test
    public void favouritesShowTheEmptyStateThenAWallpaperLikedInTheSlider() throws Exception {
        View empty = favouritesPage(categories());
        // The empty-state button leads back to the category screen.
        tap(empty.findViewById(R.id.empty_button));
        assertEquals(HomeActivity.class.getName(), AppStart.waitForNext(1000).getComponent().getClassName());

        // like the first Nature wallpaper in the slider the home row opens
        tap(tiles(home(), "Nature").findViewHolderForAdapterPosition(0).itemView);
        StaticWallpaperSliderActivity slider = Robolectric.buildActivity(StaticWallpaperSliderActivity.class,
                AppStart.waitForNext(2000)).setup().get();
        // the slider's list is submitted off the main thread; its first page is then bound
        for (int i = 0; i < 50 && slider.wallpaperModel == null; i++) {
            assertNull(AppStart.waitForNext(100));
        }
        WallpaperViewTest.showPageOfType(slider, 0); // the rows are shuffled: a free wallpaper (a locked one asks for pro)
        tap(slider.binding.likeButton);
        // One like gives exactly one favourite.
        assertEquals(1, WallpaperManager2.getFavouriteWallpapers().size());

        // A fresh categories() screen opens the favourites page again, so the list is rebuilt with
        // the liked wallpaper.
        RecyclerView liked = (RecyclerView) favouritesPage(categories());
        assertEquals(1, liked.getAdapter().getItemCount());
        WallpaperViewTest.waitUntil(() -> ((android.widget.ImageView) liked.getChildAt(0)).getDrawable() != null);
        AppStart.shoot(liked.getRootView(), "favourites");
        tap(liked.findViewHolderForAdapterPosition(0).itemView); // opens the slider at it
        Intent open = AppStart.waitForNext(1000);
        assertEquals(StaticWallpaperSliderActivity.class.getName(), open.getComponent().getClassName());
        // POSITION indexes the shared manager's wallpapers; the wallpaper at that index must have
        // the same path as the one liked, which shows the slider opens at it.
        assertEquals(slider.wallpaperModel.getPath(), ((com.example.appboilerplate.model.SingleWallpaperModel)
                WallpaperManager2.getSharedInstance().wallpapers.get(open.getIntExtra("POSITION", -1))).getPath());

        // The first slider is still in memory, and its like button toggles the same wallpaper off.
        tap(slider.binding.likeButton); // a second tap unlikes it
        assertTrue(WallpaperManager2.getFavouriteWallpapers().isEmpty());
    }

    @Test
    public void categorySearchOpensTheTypedCategoryOrToastsNoneFound() throws Exception {
        HomeActivity activity = categories();
        tap(activity.binding.searchIcon); // opens the search bar
        assertEquals(View.VISIBLE, activity.binding.searchBar.getVisibility());
        AppStart.shoot(activity.getWindow().getDecorView(), "category_search");
        activity.binding.imageOverlay.setText("city");
        tap(activity.binding.closeIcon); // the bar's submit icon
        assertSliderOpened("city"); // the title as typed; the category is looked up as "City"

        activity.binding.imageOverlay.setText("ocean");
        // This field gets IME_ACTION_DONE directly, unlike the home search, which takes its action
        // from the field's IME options.
        activity.binding.imageOverlay.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(AppStart.waitForNext(500));
        assertEquals(activity.getString(R.string.no_wallpaper_found_for_this_category), ShadowToast.getTextOfLatestToast());

        // content with no parallax and no static categories: two names, the screen opens with no suggestions
        com.google.gson.JsonObject meta = com.google.gson.JsonParser.parseString(prefs().getString("META_DATA", "")).getAsJsonObject();
        meta.getAsJsonObject("wallpapers").remove("parallax");
        meta.getAsJsonObject("wallpapers").add("static", new com.google.gson.JsonObject());
        prefs().edit().putString("META_DATA", meta.toString()).commit();
        // Built with no intent; it reads the rewritten META_DATA from prefs.
        HomeActivity two = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(java.util.List.of("Live", "Double"), two.categoryNames);
        // The overlay's adapter lists no names for suggestions.
        assertEquals(0, two.binding.imageOverlay.getAdapter().getCount());
    }

    @Test
    public void theMainHomesSettingsAndLanguageEntriesAndBackClosingItsDrawer() throws Exception {
        HomeDrawersActivity home = home();
        tap(home.findViewById(R.id.menu_button));
        // Runs the open animation to the end before back is pressed.
        slide(home.binding.drawerLayout);
        // Back is pressed while the drawer is open; it must close the drawer, not finish the
        // screen.
        home.onBackPressed();
        slide(home.binding.drawerLayout);
        assertFalse("back closes the drawer first", home.binding.drawerLayout.isOpen());
        assertFalse(home.isFinishing());

        Intent settings = pick(home, R.id.menu_button, R.id.settings_sd);
        // The settings item is visible in this screen's menu.
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.settings_sd).isVisible());
        com.example.appboilerplate.activities.MainActivity main = Robolectric.buildActivity(
                com.example.appboilerplate.activities.MainActivity.class, settings).setup().get();
        // Idling the main looper lets the fragment transaction commit before the fragment is
        // looked up.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof app.ui.SettingsFragment);

        Intent language = pick(home, R.id.menu_button, R.id.language_sd);
        com.example.appboilerplate.activities.LanguageActivity choice = Robolectric.buildActivity(
                com.example.appboilerplate.activities.LanguageActivity.class, language).setup().get();
        tap(choice.findViewById(R.id.done)); // not the first launch: a change asks to restart the app
        // The restart dialog is identified by its ok button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the drawer's slide frame by frame until it settles. */
    static void slide(DrawerLayout drawer) {
        // 40 frames of 20 ms each add up to 800 ms of simulated time; on each frame computeScroll
        // moves the drawer one step toward its target.
        for (int frame = 0; frame < 40; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        // Runs whatever callbacks the slide posted once it settles.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backClosesTheDrawerThenTheSearchBarThenTheScreen() throws Exception {
        HomeActivity activity = categories();
        tap(activity.findViewById(R.id.drawer));
        tap(activity.binding.searchIcon);
        // The drawer button and the search icon were both tapped, so the drawer is open while the
        // search bar is shown.
        slide(activity.binding.drawerContainer);
        assertTrue(activity.binding.drawerContainer.isOpen());

        // The first back closes only the drawer and leaves the search bar visible.
        activity.onBackPressed();
        slide(activity.binding.drawerContainer);
        assertFalse(activity.binding.drawerContainer.isOpen());
        assertEquals(View.VISIBLE, activity.binding.searchBar.getVisibility());
        // The second back hides the search bar but keeps the screen open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.searchBar.getVisibility());
        assertFalse(activity.isFinishing());
        // Only the third back, with nothing left to close, finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
