/*
 * Drives the AI wallpaper screens under Robolectric against a local image server that is started
 * for each test. setUp points the app's stored base URL and key at that server and seeds 120
 * credits. Each test then opens a screen, taps controls and idles the main looper before checking
 * preferences, views, toasts or started intents. Shared static helpers open the activity, tap with
 * the clock moved past the click throttle, poll a condition, run one generation and open the
 * options sheet, and later tests chain them in that order. A nested provider answers the
 * MediaStore authority by writing inserted rows to files under a temp folder, so a saved image can
 * be read back.
 */
package com.example.appboilerplate;

import static com.dorberia.wallpaper.AppStart.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.AiWallpaperActivity;
import com.example.appboilerplate.activities.BuyCoinActivity;
import com.example.appboilerplate.activities.MyCreditsActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import aiserver.ImageApiServer;
import app.ai.wallpaper.PromptFragment;
import app.ai.wallpaper.ResultFragment;
import app.ui.BottomSheetFragment;

/**
 * AI wallpaper: a prompt and 50 credits → ResultFragment asks the image API and keeps the URL it answers; the image is
 * set as wallpaper or saved to the gallery; an empty prompt and too few credits get the code's answers; the credits
 * screen (rewarded ad) and the coin store (billing stand-in: unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the stand-in's image is checked by its colour
public class AiWallpaperTest {
    /**
     * Started fresh in each setUp and stopped in tearDown.
     */
    ImageApiServer server;

    @Before
    public void setUp() throws Exception {
        com.dorberia.wallpaper.AppStart.freshProcess();
        // The URL is read back from the server with baseUrl() rather than built from the argument.
        server = ImageApiServer.start(0);
        // clear() drops anything left by an earlier test before the URL, key and 120 credits are
        // written. commit() writes synchronously, so the activity built afterwards reads these
        // values.
        prefs().edit().clear().putString("OPEN_AI_BASE_URL", server.baseUrl())
                .putString("OPEN_AI_API_KEY", "test-key").putInt("CREDITS_COUNT", 120).commit();
        // Cleared along with the stored URL so the static holder keeps nothing from an earlier
        // test in this JVM.
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0; // static: a tap in an earlier test of this JVM would block ours
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void promptWithCreditsGeneratesAndShowsTheImage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AiWallpaperActivity.class);
        AiWallpaperActivity activity = Robolectric.buildActivity(AiWallpaperActivity.class, open).setup().get();
        // The header shows the 120 credits seeded in setUp.
        assertEquals("120", ((TextView) activity.findViewById(R.id.coinCount)).getText().toString());
        com.dorberia.wallpaper.AppStart.shoot(activity.getWindow().getDecorView(), "ai_wallpaper_prompt");

        String prompt = "A calm mountain lake at sunrise with pine trees";
        TextInputLayout field = activity.findViewById(R.id.prompt);
        field.getEditText().setText(prompt);
        tap(activity, R.id.generate);

        // Generation costs 50 credits, taken when the tap is handled (120 − 50 = 70), so this is
        // checked before the image has arrived.
        assertEquals(70, prefs().getInt("CREDITS_COUNT", 0));
        // After a paid tap the container holds the result screen; the cast fails if the prompt
        // screen is still there.
        ResultFragment result = (ResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The answer comes back asynchronously, so this loop sleeps in real time and idles the
        // looper to deliver callbacks, for at most ten seconds.
        long end = System.currentTimeMillis() + 10000;
        // defaultPrompt is empty until the server's URL lands in it.
        while (result.defaultPrompt.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The URL is passed as the message so a failure shows what came back; the server's images
        // sit under its base URL plus files/.
        assertTrue(result.defaultPrompt, result.defaultPrompt.startsWith(server.baseUrl() + "files/"));
        assertTrue(result.defaultPrompt.endsWith(".png"));
        assertTrue(!result.loadingDialog.isShowing());
    }

    /**
     * setup() drives the activity through create, start and resume, as if launched from the
     * application context.
     */
    static AiWallpaperActivity open() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AiWallpaperActivity.class);
        return Robolectric.buildActivity(AiWallpaperActivity.class, open).setup().get();
    }

    /** A finger's tap on the control (a covering view would take it). */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(android.view.View view) {
        // Moves the clock two seconds before every tap, so a throttled button never takes it for a
        // repeat of the previous tap. setUp zeroed lastClickTime for the first tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // throttled buttons
        com.dorberia.wallpaper.AppStart.tap(view);
        // Runs everything the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the same ten-second polling as the first test. The last assert checks the condition
     * again, so a timeout fails with "timed out" and not with a later null.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Enters a prompt, taps generate and waits for the stand-in's image; returns the result screen. */
    static ResultFragment generate(AiWallpaperActivity activity) throws Exception {
        ((TextInputLayout) activity.findViewById(R.id.prompt)).getEditText()
                .setText("A calm mountain lake at sunrise with pine trees");
        tap(activity, R.id.generate);
        ResultFragment result = (ResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Returns only once the URL is set, so callers can act on the image.
        waitFor(() -> !result.defaultPrompt.isEmpty());
        return result;
    }

    /** The result's "set wallpaper" button opens the options sheet; returns it. */
    static BottomSheetFragment optionsSheet(AiWallpaperActivity activity) {
        tap(activity, R.id.setWallpaperBtn);
        // The sheet is found by type among the fragments the manager holds; the first match is
        // returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetFragment) return (BottomSheetFragment) f;
        }
        throw new AssertionError("no wallpaper options sheet");
    }

    @Test
    public void setOnHomeScreenPutsTheGeneratedImageOnTheWallpaperManager() throws Exception {
        AiWallpaperActivity activity = open();
        generate(activity);
        BottomSheetFragment sheet = optionsSheet(activity);
        tap(sheet.getView().findViewById(R.id.linear1)); // "set on home screen"
        WallpaperManager wm = WallpaperManager.getInstance(activity);
        // Setting the wallpaper completes asynchronously; until then the shadow's FLAG_SYSTEM
        // bitmap is null.
        waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // colourOf is ORed with a full alpha byte to match getPixel's ARGB value; the centre pixel
        // is sampled.
        Bitmap set = shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // the stand-in paints the prompt's colour
        assertEquals(ImageApiServer.colourOf("A calm mountain lake at sunrise with pine trees") | 0xFF000000,
                set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
        assertEquals(activity.getString(R.string.wallpaper_applied_successfully), ShadowToast.getTextOfLatestToast());
        // setUp cleared the store, so any value here was written by this tap.
        assertFalse(prefs().getString("LAST_WALLPAPER_SET_TIME", "").isEmpty());
    }

    /** MediaStore's images table as the device has it: rows are files under a temp DCIM folder. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Files in insert order; a row's id is its index here, which file(Uri) uses to map back.
         * The list is static so the test can read what the app saved, and the test clears it
         * first.
         */
        static final List<File> files = new ArrayList<>();
        /**
         * A temp folder that the test sets before registering the provider.
         */
        static File root;

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // RELATIVE_PATH becomes a subfolder of root, so the folder name can be checked;
            // DISPLAY_NAME plus .png names the file.
            File dir = new File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".png");
            files.add(file);
            // The id is the index just added: the first insert gets id 0, so its Uri ends in /0.
            Uri item = ContentUris.withAppendedId(uri, files.size() - 1);
            // Robolectric's resolver shadow hands this supplier's stream to openOutputStream on
            // that Uri, so the app's bytes land in the file.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new java.io.FileOutputStream(file);
                } catch (java.io.IOException e) {
                    // The supplier cannot throw a checked exception, so a failed open is rethrown
                    // unchecked.
                    throw new java.io.UncheckedIOException(e);
                }
            });
            return item;
        }

        File file(Uri uri) { return files.get((int) ContentUris.parseId(uri)); }

        /**
         * Every query returns one row whose DATA column holds the file's path, whatever
         * projection, selection or order is asked for.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {file(uri).getPath()});
            return c;
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void downloadSavesTheGeneratedImageToTheGallery() throws Exception {
        GalleryProvider.files.clear();
        // A new temp folder for each run, so files from earlier runs are not counted.
        GalleryProvider.root = java.nio.file.Files.createTempDirectory("gallery").toFile();
        // Registers the provider under MediaStore.AUTHORITY so the app's MediaStore inserts and
        // queries reach it.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        AiWallpaperActivity activity = open();
        generate(activity);
        BottomSheetFragment sheet = optionsSheet(activity);
        tap(sheet.getView().findViewById(R.id.linear4)); // "download" (after the rewarded ad)
        // Saving completes asynchronously; the test waits for the toast that reports it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, GalleryProvider.files.size());
        assertEquals(activity.getString(R.string.save_text), ShadowToast.getTextOfLatestToast());
        File saved = GalleryProvider.files.get(0);
        // The folder name comes from the insert's RELATIVE_PATH.
        assertEquals("4k HD Wallpaper AI WallArt", saved.getParentFile().getName());
        byte[] bytes = java.nio.file.Files.readAllBytes(saved.toPath());
        // decodeByteArray returns null unless the bytes form a readable image.
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(png);
        assertEquals(ImageApiServer.colourOf("A calm mountain lake at sunrise with pine trees") | 0xFF000000,
                png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    @Test
    public void anEmptyPromptIsRefusedWithTheCodesMessageAndCostsNothing() {
        AiWallpaperActivity activity = open();
        TextInputLayout field = activity.findViewById(R.id.prompt);
        // Only spaces, which the assertion below expects to be treated as an empty prompt.
        field.getEditText().setText("   ");
        tap(activity, R.id.generate);
        // The error is set on the EditText, not on the layout.
        assertEquals(activity.getString(R.string.prompt_is_empty), field.getEditText().getError().toString());
        // Nothing is spent, and the prompt screen stays.
        assertEquals(120, prefs().getInt("CREDITS_COUNT", 0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PromptFragment);
    }

    @Test
    public void tooFewCreditsOffersCoinsAndOpensTheCoinStore() throws Exception {
        // 30 is below the 50 a generation costs, so the tap must be refused.
        prefs().edit().putInt("CREDITS_COUNT", 30).commit();
        AiWallpaperActivity activity = open();
        ((TextInputLayout) activity.findViewById(R.id.prompt)).getEditText()
                .setText("A calm mountain lake at sunrise with pine trees");
        tap(activity, R.id.generate);
        assertEquals(30, prefs().getInt("CREDITS_COUNT", 0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PromptFragment);
        // The refusal is the latest dialog shown; the cast expects a framework AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        com.dorberia.wallpaper.AppStart.shoot(dialog.getWindow().getDecorView(), "not_enough_coins_dialog");
        assertEquals(activity.getString(R.string.buy_coins),
                ((TextView) dialog.findViewById(R.id.coinBtnText)).getText().toString());
        // One tap both closes the dialog and starts the store; the launch is read from the
        // application's shadow.
        tap(dialog.findViewById(R.id.coinBtn));
        assertFalse(dialog.isShowing());
        assertEquals(BuyCoinActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creditsScreenEarnsCreditsForARewardedAdAndLeadsToTheCoinStore() throws Exception {
        AiWallpaperActivity ai = open();
        // The coin counter in the header opens the credits screen.
        tap(ai, R.id.coinLayout); // the coin counter in the header
        Intent next = shadowOf(ai).getNextStartedActivity();
        assertEquals(MyCreditsActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the start but does not run it, so the captured intent is used to
        // build the credits screen.
        MyCreditsActivity credits = Robolectric.buildActivity(MyCreditsActivity.class, next).setup().get();
        assertEquals("120", ((TextView) credits.findViewById(R.id.coinCount)).getText().toString());
        com.dorberia.wallpaper.AppStart.shoot(credits.getWindow().getDecorView(), "my_credits");

        tap(credits, R.id.watchAd);
        assertEquals(130, prefs().getInt("CREDITS_COUNT", 0)); // the code's reward: 10 credits
        assertEquals("the screen shows the new count", "130", ((TextView) credits.findViewById(R.id.coinCount)).getText().toString());

        // Each started intent is taken off the queue as it is read, so the next check sees only
        // the next launch.
        tap(credits, R.id.addCoins);
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
        tap(credits, R.id.createWallpaper);
        assertEquals(AiWallpaperActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingCoinsShowsTheStorePricesAndIsRefusedAsUnpaid() throws Exception {
        // Built without an intent.
        BuyCoinActivity store = Robolectric.buildActivity(BuyCoinActivity.class).setup().get();
        // Prices are filled in asynchronously, so the test polls until the first label shows its
        // price.
        waitFor(() -> ((TextView) store.findViewById(R.id.basicPriceSmall)).getText().toString().equals("$0.99"));
        assertEquals("$2.49", ((TextView) store.findViewById(R.id.growthPriceSmall)).getText().toString());
        assertEquals("$4.99", ((TextView) store.findViewById(R.id.ultimatePriceSmall)).getText().toString());
        com.dorberia.wallpaper.AppStart.shoot(store.getWindow().getDecorView(), "coin_store");

        tap(store, R.id.buy500Coin);
        // An unpaid purchase shows up only as a "Purchase cancelled" log under the InAppPurchase
        // tag.
        waitFor(() -> ShadowLog.getLogsForTag("InAppPurchase").stream().anyMatch(l -> l.msg.equals("Purchase cancelled")));
        // The credits stay at the 120 seeded in setUp.
        assertEquals(120, prefs().getInt("CREDITS_COUNT", 0));
    }
}
