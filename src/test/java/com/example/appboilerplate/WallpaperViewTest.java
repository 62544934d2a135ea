/*
 * Robolectric tests for viewing and setting wallpapers that start from the home rows. They cover
 * the static slider with its options sheet, likes, locked items, sharing, gallery downloads and
 * the downloads list, double wallpapers, the live-video and parallax screens with their wallpaper
 * engines, the auto-change receiver and the widget. One ContentServer serves content for the whole
 * class. Before each test, onboardedInstall points the app at that server, and after each test the
 * static click throttle is zeroed. Image loads and downloads run off the main thread, so waitUntil
 * polls with real sleeps and looper idles. Results are read from ShadowWallpaperManager bitmaps,
 * toasts and started intents.
 */
package com.example.appboilerplate;

import static com.dorberia.wallpaper.AppStart.prefs;
import static com.dorberia.wallpaper.AppStart.home;
import static com.dorberia.wallpaper.AppStart.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BottomSheetFragment;
import com.dorberia.wallpaper.AppStart;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.FavWallpapersActivity;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity;
import com.example.appboilerplate.activities.ExpoVideoPlayer;
import com.example.appboilerplate.activities.ParallaxWallpaperDisplayActivity;
import com.example.appboilerplate.services.LiveWallpaperService;
import com.example.appboilerplate.services.ParallaxWallpaperService;
import com.example.appboilerplate.services.VideoWallpaperService;
import com.example.appboilerplate.services.WallpaperReceiver;
import com.example.appboilerplate.utils.WallpaperTarget;
import com.example.appboilerplate.widgets.WallpapersWidget;
import wallpaper.ParallaxEngine;
import wallpaper.PlayerWallpaperEngine;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.model.SingleWallpaperModel;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperManager2;
import app.logging.GalleryImageSaver;
import com.example.appboilerplate.utils.ThrottledClickListener;

import org.junit.After;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import contentserver.ContentServer;

/** Viewing and setting wallpapers: the static/double slider, live and parallax screens, their services, the widget. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperViewTest {
    /**
     * Shared by every test in the class: it is started once before them and stopped once after
     * them.
     */
    static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void onboardedInstall() {
        // Each test starts from an onboarded install whose content comes from the shared server.
        com.dorberia.wallpaper.AppStart.onboardedInstall(server.baseUrl());
    }

    @After
    public void forgetLastTap() {
        ThrottledClickListener.lastClickTime = 0; // static: our clock ran ahead; a later test's taps must not be throttled
    }

    /** A finger's tap at the view's centre (throttled buttons ignore taps within 1 s of the last). */
    static void tap(View view) {
        // Moves the clock 2 s past the last tap so the 1 s throttle lets it through. It then idles
        // the main looper so the click's posted work, such as opening the options sheet, runs
        // before the caller checks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        AppStart.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wallpapers of the home row (drawer) [name], scrolled on screen and laid out. */
    static RecyclerView row(HomeDrawersActivity home, String name) {
        // Every row position is scrolled to the top and laid out so that its view holder exists
        // before the title is read. The first row whose drawer_name matches is returned as its
        // inner recycler, laid out. If no row matches, an AssertionError is thrown.
        RecyclerView rows = home.binding.drawerRecyclerView;
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            layout(rows);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            if (name.contentEquals(((android.widget.TextView) row.findViewById(R.id.drawer_name)).getText())) {
                RecyclerView drawer = row.findViewById(R.id.drawer_recycler);
                layout(drawer);
                return drawer;
            }
        }
        throw new AssertionError("no home row " + name);
    }

    /** The tile at [position] of a home row, scrolled into view. */
    static View tile(RecyclerView row, int position) {
        // Scrolling and laying out the row ensures a view holder exists at that adapter position.
        row.scrollToPosition(position);
        layout(row);
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first wallpaper of the home row [name] and returns the slider it opens. */
    static StaticWallpaperSliderActivity openFromHome(HomeDrawersActivity home, String name) throws Exception {
        RecyclerView drawer = row(home, name);
        // Taps the first laid-out child of the row and waits up to 3 s for the started intent. The
        // intent must target the slider, which is then built from that same intent.
        tap(drawer.getChildAt(0));
        Intent slider = AppStart.waitForNext(3000);
        assertNotNull("a tap on a home wallpaper opens a screen", slider);
        assertEquals(StaticWallpaperSliderActivity.class.getName(), slider.getComponent().getClassName());
        return Robolectric.buildActivity(StaticWallpaperSliderActivity.class, slider).setup().get();
    }

    /** Waits for the slider's background work and its post back to the main thread. */
    static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Polls until the condition holds or 10 s of wall time have passed, sleeping 20 ms and
        // idling the main looper each round. On timeout it returns without failing, so callers
        // check the outcome themselves.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the page's images load (on the image loader's threads) for a second. */
    static void loadImages() throws Exception {
        // This is a fixed one-second wait, not a check for loaded images.
        long start = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() > start + 1000);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the page's pixels are checked
    public void sliderSetsHomeLockAndBothThroughWallpaperManager() throws Exception {
        StaticWallpaperSliderActivity slider = openFromHome(home(), "Nature");
        // Type 0 is the free kind used in these tests.
        showPageOfType(slider, 0); // the rows are shuffled: a free wallpaper
        // ViewPager2's first child is its inner RecyclerView, which gives access to the holder of
        // the current page.
        RecyclerView pages = (RecyclerView) slider.binding.viewPager.getChildAt(0);
        HomeJobsTest.assertShows(slider.wallpaperModel.thumbnailPath, pages.findViewHolderForAdapterPosition(
                slider.binding.viewPager.getCurrentItem()).itemView.findViewById(R.id.selected_wallpaper_iv));
        AppStart.shoot(slider.getWindow().getDecorView(), "slider_page");
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // The three rows of options, expectHome and expectLock form one table. linear1 sets only
        // the home screen, linear2 only the lock screen, and linear3 both.
        int[] options = {R.id.linear1, R.id.linear2, R.id.linear3};
        int[] expectHome = {1, 0, 1};
        int[] expectLock = {0, 1, 1};
        for (int i = 0; i < options.length; i++) {
            // The shadow wallpapers are cleared on each round, so a bitmap from an earlier option
            // cannot pass the check.
            org.robolectric.shadows.ShadowWallpaperManager.reset();
            tap(slider.binding.applyButton);
            BottomSheetFragment sheet = (BottomSheetFragment) slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet");
            assertNotNull("the options sheet opens", sheet);
            if (i == 0) AppStart.shoot(sheet.getDialog().getWindow().getDecorView(), "options_sheet");
            tap(sheet.getView().findViewById(options[i]));
            // The loading view going GONE is the sign that the background set has finished and
            // posted back.
            waitUntil(() -> slider.binding.loadingView.getVisibility() == View.GONE);
            Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
            assertEquals("home after option " + i, expectHome[i] == 1, home != null);
            assertEquals("lock after option " + i, expectLock[i] == 1, lock != null);
            assertEquals(slider.getString(R.string.wallpaper_applied_successfully), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Shows the slider's page whose wallpaper has [type]. */
    static void showPageOfType(StaticWallpaperSliderActivity slider, int type) {
        // Jumps without animation to the first page whose wallpaper has the type. Idling lets the
        // page-change callback update wallpaperModel, which the assertion then checks.
        for (int i = 0; i < slider.adapter.getItemCount(); i++) {
            if (slider.adapter.getWallpaperAt(i).type == type) {
                slider.binding.viewPager.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(type, slider.wallpaperModel.type);
                return;
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    static String startedActivity() {
        // Gives the class name of the next started activity. For an implicit intent such as a
        // chooser it gives the action instead, and null if nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void likeAddsTheWallpaperToFavouritesAndUnlikeRemovesIt() throws Exception {
        StaticWallpaperSliderActivity slider = openFromHome(home(), "Nature");
        showPageOfType(slider, 0);
        String path = slider.wallpaperModel.getPath();
        // Each like tap toggles the path in the favourites and swaps the button's drawable between
        // its selected and unselected resources.
        tap(slider.binding.likeButton);
        assertTrue(WallpaperManager2.getFavouriteWallpapers().contains(path));
        assertEquals(R.drawable.selected_like_btn, shadowOf(slider.binding.likeButton.getDrawable()).getCreatedFromResId());
        tap(slider.binding.likeButton);
        assertTrue(!WallpaperManager2.getFavouriteWallpapers().contains(path));
        assertEquals(R.drawable.non_selected_like_ic, shadowOf(slider.binding.likeButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lockedWallpaperNeedsProToLikeAndARewardedAdToSet() throws Exception {
        StaticWallpaperSliderActivity slider = openFromHome(home(), "Nature");
        // Type 1 is the locked kind. Liking it without pro opens the subscription screen, and the
        // favourites list is never created, so it stays null.
        showPageOfType(slider, 1);
        loadImages();
        AppStart.shoot(slider.getWindow().getDecorView(), "slider_locked_page"); // with its badge
        String path = slider.wallpaperModel.getPath();
        tap(slider.binding.likeButton);
        assertEquals(UpdatedSubscriptionActivity.class.getName(), startedActivity());
        assertNull(WallpaperManager2.getFavouriteWallpapers());

        tap(slider.binding.applyButton); // rewarded ad (the ad stand-in plays it), then the options
        waitUntil(() -> slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet") != null);
        // The rewarded ad marks this path as rewarded, and the options sheet then opens.
        assertTrue(WallpaperManager2.isAdRewarded(path));
        ((BottomSheetFragment) slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet")).dismissNow();
        tap(slider.binding.applyButton); // unlocked once: the options open at once
        assertNotNull(slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet"));
    }

    @Test
    public void shareNeedsProThenSharesASavedCopy() throws Exception {
        StaticWallpaperSliderActivity slider = openFromHome(home(), "Nature");
        showPageOfType(slider, 0); // the rows are shuffled: a free wallpaper
        tap(slider.binding.shareButton);
        assertEquals(UpdatedSubscriptionActivity.class.getName(), startedActivity());

        prefs().edit().putBoolean("IS_PRO_PURCHASE", true).commit(); // the test's own purchase record
        tap(slider.binding.shareButton);
        // A one-element array holds the intent because the lambda can only assign into an
        // effectively final variable.
        Intent[] chooser = new Intent[1];
        waitUntil(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI from the app's FileProvider authority, and the saved
        // copy behind it is not empty.
        assertEquals("com.dorberia.wallpaper.fileprovider", uri.getAuthority());
        assertTrue(new java.io.File(GalleryImageSaver.getInstance().savedPath).length() > 0);
    }

    /** The device's media store, for the gallery saves: rows become files in one folder, _data names the file. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        /**
         * Every row the app inserts becomes a PNG file in the cache's "media" folder.
         */
        final java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "media");


        /**
         * Succeeds when the folder is newly made or already exists.
         */
        @Override public boolean onCreate() { return dir.mkdirs() || dir.isDirectory(); }
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Each new row id is the number of files already in the folder plus one: an empty
            // folder gives id 1, stored as "1.png". The output-stream supplier sends the app's
            // openOutputStream on that URI into that file.
            android.net.Uri row = android.content.ContentUris.withAppendedId(uri, dir.list().length + 1);
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new java.io.FileOutputStream(file(row));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
            });
            return row;
        }
        /**
         * Maps a row URI to its file by the last path segment, so the URI for id 3 maps to
         * "3.png".
         */
        java.io.File file(android.net.Uri uri) { return new java.io.File(dir, uri.getLastPathSegment() + ".png"); }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row whose _data column holds the file's absolute path,
            // whatever projection or selection is passed.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }
        /**
         * Reports one deleted row when the file was removed, and zero otherwise.
         */
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return file(uri).delete() ? 1 : 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void downloadSavesTheWallpaperToTheGallery() throws Exception {
        // Registered under MediaStore's authority, so the app's gallery inserts and queries reach
        // the provider above.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(android.provider.MediaStore.AUTHORITY);
        StaticWallpaperSliderActivity slider = openFromHome(home(), "Nature");
        showPageOfType(slider, 0); // the rows are shuffled: a free wallpaper
        tap(slider.binding.applyButton);
        BottomSheetFragment sheet = (BottomSheetFragment) slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet");
        // linear4 is the download option. It ends with the save_text toast and a saved file that
        // is not empty.
        tap(sheet.getView().findViewById(R.id.linear4));
        waitUntil(() -> slider.binding.loadingView.getVisibility() == View.GONE);
        assertEquals(slider.getString(R.string.save_text), ShadowToast.getTextOfLatestToast());
        java.io.File saved = new java.io.File(GalleryImageSaver.getInstance().savedPath);
        assertTrue(saved.length() > 0);
    }

    @Test
    public void downloadsListTheSavedWallpaperWhichIsSetFromItsFileAndDeleted() throws Exception {
        // Downloads live in the gallery album (GalleryImageSaver's album, under DCIM, where MediaStore puts them).
        java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DCIM), "4k HD Wallpaper AI WallArt/download.png");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // An 8×8 image whose width, checked later, proves that the set wallpaper came from
            // this file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.android.controller.ActivityController<FavWallpapersActivity> list = Robolectric.buildActivity(
                FavWallpapersActivity.class, HomeJobsTest.pick(home(), R.id.menu_button, R.id.downloads_sd)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // "f0" is the tag FragmentStateAdapter gives the fragment of its first page. That page's
        // view is the list of downloads.
        RecyclerView page = (RecyclerView) list.get().getSupportFragmentManager().findFragmentByTag("f0").requireView();
        assertEquals(1, page.getAdapter().getItemCount());
        // Used without moving the clock, because this is the first tap since the throttle was
        // reset.
        AppStart.tap(page.getChildAt(0));
        Intent open = AppStart.waitForNext(1000);
        // The open intent flags the wallpaper as a local file, and the slider then shows its
        // delete button.
        assertTrue(open.getBooleanExtra("IS_LOCAL_FILE", false));
        StaticWallpaperSliderActivity slider = Robolectric.buildActivity(StaticWallpaperSliderActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, slider.binding.deleteButton.getVisibility());
        tap(slider.binding.applyButton); // a download is set from its file
        BottomSheetFragment sheet = (BottomSheetFragment) slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet");
        assertEquals(View.INVISIBLE, sheet.getView().findViewById(R.id.linear4).getVisibility()); // no download of a download
        tap(sheet.getView().findViewById(R.id.linear1));
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The home wallpaper's width of 8 matches the file written above.
        assertEquals(8, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        tap(slider.binding.deleteButton);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppStart.shoot(dialog.getWindow().getDecorView(), "delete_dialog");
        // Confirming the delete removes the file, shows deleted_successfully and finishes the
        // slider.
        tap(dialog.findViewById(R.id.yes));
        assertTrue(!file.exists());
        assertEquals(slider.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(slider.isFinishing());
        list.pause().stop().restart().resume(); // back on the downloads: it is gone
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.get().getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.empty_button));
    }

    @Test
    public void doubleWallpaperFromHomeSetsItsHomeAndLockImages() throws Exception {
        RecyclerView row = row(home(), "Double");
        tap(row.getChildAt(0));
        Intent open = AppStart.waitForNext(3000);
        assertEquals(StaticWallpaperSliderActivity.class.getName(), open.getComponent().getClassName());
        // A tile in the "Double" row opens the slider with IS_DOUBLE. Its options sheet offers
        // setDoubleWallpaper.
        assertTrue(open.getBooleanExtra("IS_DOUBLE", false));
        StaticWallpaperSliderActivity slider = Robolectric.buildActivity(StaticWallpaperSliderActivity.class, open).setup().get();
        tap(slider.binding.applyButton);
        dialogs.ModalBottomSheet sheet = (dialogs.ModalBottomSheet) slider.getSupportFragmentManager().findFragmentByTag("UserModalBottomSheet");
        assertNotNull(sheet);
        tap(sheet.getView().findViewById(R.id.setDoubleWallpaper));
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // The wait ends once a lock bitmap appears. Home and lock must then be two distinct bitmap
        // objects, followed by the success toast.
        waitUntil(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
        // Both screens get their own image (the stand-in's images of one wallpaper share a colour, so which is which is not told apart).
        assertNotNull(home);
        assertNotNull(lock);
        assertTrue(home != lock);
        assertEquals(slider.getString(R.string.wallpaper_applied_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** A surface the test can read: draws into a bitmap. */
    static final class BitmapHolder implements android.view.SurfaceHolder {
        /**
         * Everything an engine draws through lockCanvas lands in this 72×128 bitmap.
         * unlockCanvasAndPost discards nothing, and getSurfaceFrame reports the same size.
         */
        final Bitmap bitmap = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public android.graphics.Canvas lockCanvas() { return new android.graphics.Canvas(bitmap); }
        @Override public android.graphics.Canvas lockCanvas(android.graphics.Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(android.graphics.Canvas canvas) { }
        @Override public android.graphics.Rect getSurfaceFrame() { return new android.graphics.Rect(0, 0, 72, 128); }
        @Override public android.view.Surface getSurface() { return null; }
    }

    /** Waits for the next started activity or other intent (the system's live wallpaper preview). */
    static Intent nextIntent() throws Exception {
        // Waits up to 10 s for any started intent, including implicit ones such as the
        // live-wallpaper preview, and fails if none came.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void liveWallpaperDownloadsFromTheServerAndItsServicePlaysThatFile() throws Exception {
        RecyclerView row = row(home(), "Live");
        Intent open = null;
        for (int i = 0; i < 3; i++) { // the tile tapped (Fire, Waves: the tile of waves/0) opens its first video each time
            tap(tile(row, 1));
            open = AppStart.waitForNext(3000);
            assertEquals(ExpoVideoPlayer.class.getName(), open.getComponent().getClassName());
            assertEquals(server.baseUrl() + "wallpapers/live/waves/0/waves1.mp4", open.getStringExtra("LIVE_WALLPAPER_PATH"));
        }
        ExpoVideoPlayer player = Robolectric.buildActivity(ExpoVideoPlayer.class, open).setup().get();
        // Waits for downloadState 2, then compares the downloaded file byte for byte with the file
        // the server serves for that URL.
        waitUntil(() -> player.downloadState == 2);
        java.io.File downloaded = new java.io.File(player.downloadedPath);
        String url = open.getStringExtra("LIVE_WALLPAPER_PATH");
        // The served file is found by taking the URL's path after the server base and looking it
        // up under the server's data folder, relative to the working directory.
        java.io.File served = new java.io.File("stubs/contentserver/data/" + url.substring(server.baseUrl().length()));
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(served.toPath()), java.nio.file.Files.readAllBytes(downloaded.toPath())));
        assertEquals(player.getString(R.string.download_successful), player.binding.statusText.getText().toString());
        AppStart.shoot(player.getWindow().getDecorView(), "live_player");

        tap(player.binding.applyButton); // free, or a rewarded ad first
        Intent preview = nextIntent();
        // Apply asks the system to preview a live wallpaper, passing the component of the service
        // to use.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        android.content.ComponentName service = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LiveWallpaperService.class.getName(), service.getClassName());

        LiveWallpaperService wallpaper = Robolectric.setupService(LiveWallpaperService.class);
        PlayerWallpaperEngine engine = (PlayerWallpaperEngine) wallpaper.onCreateEngine();
        // Creating the engine on the readable surface and idling lets its player load. The
        // player's current media item must be the downloaded file, ready to play.
        engine.onCreate(new BitmapHolder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.net.Uri.fromFile(downloaded), engine.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(engine.player.getPlayWhenReady());
        // When hidden, the engine stops playWhenReady.
        engine.onVisibilityChanged(false);
        assertTrue(!engine.player.getPlayWhenReady());
        engine.onDestroy();
    }

    @Test
    public void parallaxScreenSavesItsLayersAndTheServiceDrawsThem() throws Exception {
        tap(tile(row(home(), "Parallax"), 1)); // Layers (locked), Depth: the free one
        Intent depth = AppStart.waitForNext(3000);
        // The tile opens the slider for the wallpaper titled "Depth", and its apply button goes on
        // to the parallax screen.
        assertEquals("Depth", depth.getStringExtra("KEY_TITLE"));
        StaticWallpaperSliderActivity slider = Robolectric.buildActivity(StaticWallpaperSliderActivity.class, depth).setup().get();
        waitUntil(() -> slider.wallpaperModel != null);
        tap(slider.binding.applyButton);
        Intent open = nextIntent();
        assertEquals(ParallaxWallpaperDisplayActivity.class.getName(), open.getComponent().getClassName());
        ParallaxWallpaperDisplayActivity parallax = Robolectric.buildActivity(ParallaxWallpaperDisplayActivity.class, open).setup().get();
        // The parallax screen loads its layers in the background, and apply is used only once all
        // three are in.
        waitUntil(() -> parallax.loadedLayerCount == 3);
        assertEquals(3, parallax.loadedLayerCount);

        tap(parallax.binding.applyButton);
        Intent preview = nextIntent();
        android.content.ComponentName service = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(ParallaxWallpaperService.class.getName(), service.getClassName());

        ParallaxWallpaperService wallpaper = Robolectric.setupService(ParallaxWallpaperService.class);
        ParallaxEngine engine = (ParallaxEngine) wallpaper.onCreateEngine();
        // The engine holds the three layers the screen loaded from the content server.
        String data = "stubs/contentserver/data/";
        // Each engine layer must match, at pixel (10,10), the file decoded from the server's data
        // folder for that layer's path.
        assertEquals(android.graphics.BitmapFactory.decodeFile(data + parallax.wallpaperModel.backgroundLayerPath).getPixel(10, 10), engine.backgroundBitmap.getPixel(10, 10));
        assertEquals(android.graphics.BitmapFactory.decodeFile(data + parallax.wallpaperModel.midLayerPath).getPixel(10, 10), engine.midgroundBitmap.getPixel(10, 10));
        assertEquals(android.graphics.BitmapFactory.decodeFile(data + parallax.wallpaperModel.foregroundLayerPath).getPixel(10, 10), engine.foregroundBitmap.getPixel(10, 10));
        android.hardware.Sensor gyroscope = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_GYROSCOPE);
        // A gyroscope event with non-zero x and y values must move both of the engine's offsets
        // away from zero.
        engine.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setTimestamp(1).setValues(new float[]{1f, 1f, 0f}).build());
        assertTrue(engine.offsetX != 0 && engine.offsetY != 0);
    }

    @Test
    public void autoChangeAlarmSetsTheNextFavouriteOnTheChosenScreen() throws Exception {
        StaticWallpaperSliderActivity slider = openFromHome(home(), "Nature");
        showPageOfType(slider, 0); // the rows are shuffled: a free wallpaper
        // Liking first puts this free wallpaper into the favourites the receiver picks from.
        tap(slider.binding.likeButton);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The receiver reads the preferences through its context (PreferenceStore's cached instance may be an earlier test's).
        SharedPreferences settings = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        // With IS_FAVOURITE set the receiver picks from favourites, and AUTO_CHANGE_TYPE LOCK
        // limits the change to the lock screen.
        settings.edit().putBoolean("IS_FAVOURITE", true).putInt("AUTO_CHANGE_TYPE", WallpaperTarget.LOCK.value).commit();
        // The settings' alarm fires the manifest's receiver; Robolectric delivers broadcasts to registered receivers only.
        app.registerReceiver(new WallpaperReceiver(), new android.content.IntentFilter("ALARM"), android.content.Context.RECEIVER_NOT_EXPORTED);
        // setPackage keeps the broadcast inside the app, so it reaches the receiver registered as
        // not exported.
        app.sendBroadcast(new Intent("ALARM").setPackage(app.getPackageName()));
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // Only the lock bitmap may be set, not the home one, and AUTO_CHANGE_NUMBER counts the
        // single change as 1.
        waitUntil(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, settings.getInt("AUTO_CHANGE_NUMBER", 0));
    }

    @Test
    public void widgetIsMarkedActiveAndItsUpdateWiresTheTap() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.appwidget.AppWidgetManager widgets = android.appwidget.AppWidgetManager.getInstance(app);
        // The widget's enabled broadcast stores WIDGET_ACTIVE in the default shared preferences.
        new WallpapersWidget().onReceive(app, new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("WIDGET_ACTIVE", false));
        // createWidget runs the widget's update, which fills in the views. A click on
        // update_wallpaper_image then shows exactly one more toast.
        int id = shadowOf(widgets).createWidget(WallpapersWidget.class, R.layout.wallpapers_widget);
        View view = shadowOf(widgets).getViewFor(id);
        int toasts = ShadowToast.shownToastCount();
        view.findViewById(R.id.update_wallpaper_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** Opens the live screen as HomeActivity.openLiveWallpaper does, for the video at [path] of the content server. */
    static ExpoVideoPlayer openLive(String path) {
        // Builds the same extras the home screen passes. The thumbnail URL swaps ".mp4" for
        // "_t.png", so waves1.mp4 becomes waves1_t.png, and the type is 0.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExpoVideoPlayer.class)
                .putExtra("LIVE_WALLPAPER_PATH", server.baseUrl() + path)
                .putExtra("LIVE_WALLPAPER_IMG_PATH", server.baseUrl() + path.replace(".mp4", "_t.png"))
                .putExtra("LIVE_WALLPAPER_TYPE", 0);
        return Robolectric.buildActivity(ExpoVideoPlayer.class, open).setup().get();
    }

    @Test
    public void liveWallpaperMissingOnTheServerFailsAndCannotBeSet() throws Exception {
        ExpoVideoPlayer player = openLive("wallpapers/live/waves/0/gone.mp4");
        // Waits for downloadState 3, the state a missing file leads to, with its error toast.
        // Apply then starts nothing and repeats the same toast.
        waitUntil(() -> player.downloadState == 3);
        assertEquals(3, player.downloadState);
        assertEquals(player.getString(R.string.oops_something_when_wrong), ShadowToast.getTextOfLatestToast());
        tap(player.binding.applyButton);
        assertNull(startedActivity());
        assertEquals(player.getString(R.string.oops_something_when_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondLiveWallpaperGoesToTheOtherServiceWhichPlaysTheNewFile() throws Exception {
        ExpoVideoPlayer first = openLive("wallpapers/live/waves/0/waves1.mp4");
        waitUntil(() -> first.downloadState == 2);
        tap(first.binding.applyButton);
        android.content.ComponentName chosen = nextIntent().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The user sets it in the system preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // Stands in for the user accepting the preview: the permission is granted and the first
        // video's service becomes the current wallpaper component.
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setWallpaperComponent(chosen);

        // Folder 1 holds a file with the same name as folder 0's file. The byte check shows the
        // second download is folder 1's file and not the earlier one reused.
        ExpoVideoPlayer second = openLive("wallpapers/live/waves/1/waves1.mp4"); // the same file name in another folder
        waitUntil(() -> second.downloadState == 2);
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(ContentServer.DEFAULT_DATA.resolve("wallpapers/live/waves/1/waves1.mp4")),
                java.nio.file.Files.readAllBytes(new java.io.File(second.downloadedPath).toPath())));
        tap(second.binding.applyButton);
        android.content.ComponentName other = nextIntent().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // With the first service already in use, the second apply offers VideoWallpaperService,
        // whose engine plays the second download.
        assertEquals(VideoWallpaperService.class.getName(), other.getClassName());
        PlayerWallpaperEngine engine = (PlayerWallpaperEngine) Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onCreate(new BitmapHolder());
        assertEquals(android.net.Uri.fromFile(new java.io.File(second.downloadedPath)), engine.player.getCurrentMediaItem().localConfiguration.uri);
        engine.onDestroy();
    }

    @Test
    public void deletingADownloadThatIsAlreadyGoneSaysSoAndStays() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png");
        java.util.ArrayList<Object> downloads = new java.util.ArrayList<>();
        // The model points at a file that was never written. Placing it in the shared instance's
        // list lets the slider open it as a local file.
        downloads.add(new SingleWallpaperModel(0, file.getAbsolutePath(), file.getAbsolutePath(), null, null));
        WallpaperManager2.getSharedInstance().wallpapers = downloads;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StaticWallpaperSliderActivity.class).putExtra("IS_LOCAL_FILE", true);
        StaticWallpaperSliderActivity slider = Robolectric.buildActivity(StaticWallpaperSliderActivity.class, open).setup().get();
        tap(slider.binding.deleteButton);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Deleting a file that does not exist shows the generic error toast, and the slider stays
        // open.
        assertEquals(slider.getString(R.string.oops_something_when_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(!slider.isFinishing());
    }
}
