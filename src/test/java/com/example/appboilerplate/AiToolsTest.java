/*
 * Robolectric tests drive the AI tool screens end to end: each test builds an activity, acts on
 * its views with the helpers below (clicks, window taps, drags, slider moves, permission answers),
 * then checks the next started activity, the latest dialog or toast, or pixels of the edited
 * bitmap. Static state shared across tests is reset around each one: preferences, the API service
 * holder and the click-throttle timestamp. Pictures come from photo(), a generated PNG whose red
 * centre and white border let pixel checks tell the subject from the background. Work on other
 * threads is awaited with waitFor, which polls while idling the main looper.
 */
package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.AiWallpaperActivity;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.MyCreditsActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.ai_module.AIBackgroundRemover;
import com.example.appboilerplate.ai_module.AIWaterMarkActivity;
import com.example.appboilerplate.ai_module.AiMainActivity;
import com.example.appboilerplate.ai_module.MainAI2Activity;
import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.example.appboilerplate.ai_module.ResultActivity;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.model.SingleS3DataObject;
import com.example.appboilerplate.utils.DrawView;
import com.example.appboilerplate.utils.EditMode;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.dorberia.wallpaper.AppStart;
import com.example.appboilerplate.activities.SplashActivity;

import contentserver.ContentServer;
import viewmodel.FontViewModel;

/**
 * AI tools: the AI home screens (opened from the home's drawer) and their tools; picking a photo (permission,
 * source dialog, picker) into the cut-out editor; erase/undo/background/save there; the background remover's
 * automatic removal (segmentation mask applied); the watermark choice; the result screen setting the wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures' pixels are checked
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AiToolsTest {

    @Before
    public void setUp() {
        // commit() writes synchronously, so keys such as BASE_PATH or IS_ONBOARDING_DONE set by an
        // earlier test are gone before this test's first activity reads them.
        PreferenceStore.getAppInstance().preferences.edit().clear().commit();
        // The holder is static, so it is nulled here; otherwise a service instance left over from
        // an earlier test could be reused in this one.
        ApiServiceHolder.instance = null;
        // Zeroed before the test as well, because the timestamp is static and may hold a value
        // from any earlier test in the process.
        ThrottledClickListener.lastClickTime = 0;
    }

    @After
    public void tearDown() {
        ThrottledClickListener.lastClickTime = 0; // static: our taps (on our advanced clock) must not throttle later tests
    }

    /** A 120×120 white picture with a red 40×40 square in its middle, written as PNG. */
    static File photo() throws Exception {
        // The 120 size is what the pixel checks rely on: picture pixel (60,60) lies inside the red
        // square (40 to 80) and (5,5) lies in the white border.
        return photo(120);
    }

    /** A size×size white picture with a red square on its middle third, written as PNG. */
    static File photo(int size) throws Exception {
        // ARGB_8888 keeps an alpha channel, which the erase checks read after decoding.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // For size 120 the square spans 40 to 80 on both axes (120/3f = 40, 240/3f = 80); for size
        // 24 it spans 8 to 16.
        canvas.drawRect(size / 3f, size / 3f, size * 2 / 3f, size * 2 / 3f, paint);
        // Each call makes a new uniquely named file in the app's cache directory, so two photos in
        // one test have different paths.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so after decoding the pixels are still exactly Color.RED and
            // Color.WHITE, which the assertEquals checks need.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        // Runs every task already due on the paused main looper, without moving the shadow clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (image loads run on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, not the shadow clock, because the awaited work runs on
        // real background threads; the limit is ten seconds.
        long end = System.currentTimeMillis() + 10000;
        // Idling once first lets a condition already met by queued main-thread work pass without
        // sleeping.
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives background threads time to finish; the idle after it runs whatever
            // results they posted to the main looper.
            Thread.sleep(20);
            idle();
        }
        // After the deadline the condition is checked once more, so a success that arrives on the
        // last pass still counts.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // throttled buttons
        // performClick calls the click listener directly, with no touch dispatch, so the view is
        // clicked even when another view covers it, unlike finger().
        view.performClick();
        // Idling runs the posted work the click caused (dialogs shown, activities started) before
        // the test looks for it.
        idle();
    }

    /** A finger's tap at the view's centre, through its window (a covering view takes it). */
    static void finger(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // throttled buttons
        AppStart.tap(view);
        idle();
    }

    /** Lets a sliding drawer finish its slide (its animation steps run as the window is drawn). */
    static void settle(Activity activity) {
        // The 1×1 canvas is only there so draw() runs; the pixels drawn into it are discarded.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Forty steps of 50 ms give two seconds of shadow time, and each draw lets the drawer take
        // the next step of its slide.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // check started activities in order and each one is consumed once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        // The comparison is by the fully qualified class name of the intent's component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void grantImages() {
        // The grant is made on the application's shadow, so activities built afterwards in the
        // same test find READ_MEDIA_IMAGES granted and need no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void homeDrawerOpensTheAiHomesAndTheirMenuOpensEachTool() throws Exception {
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        // Onboarding is marked done and BASE_PATH points at the local server, so the splash can
        // load its content and then start the home screen.
        PreferenceStore.getAppInstance().preferences.edit().putString("BASE_PATH", server.baseUrl())
                .putBoolean("IS_ONBOARDING_DONE", true).commit();
        AppStart.rewardClaimedToday(); // the daily reward does not lie over the home
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        // The intent the splash started is reused below to build the home, so the home receives
        // the same extras.
        Intent start = AppStart.waitForNext(8000);
        server.stop();
        HomeDrawersActivity home = Robolectric.buildActivity(HomeDrawersActivity.class, start).setup().get();
        finger(home.findViewById(R.id.menu_button));
        // DrawerLayout.isOpen() reports true only once the slide has ended, so the drawer is
        // settled before the check.
        settle(home);
        assertTrue(((DrawerLayout) home.getBinding().drawerLayout).isOpen());
        // Each drawer item starts an activity that next() consumes; the same home instance keeps
        // taking taps, no rebuild needed.
        finger(home.findViewById(R.id.nav_ai_cut_out));
        next(home, AiMainActivity.class);
        finger(home.findViewById(R.id.nav_ai_tools));
        Intent open = next(home, MainAI2Activity.class);

        // Built from the intent the home started, so the screen receives exactly what the home
        // sent.
        MainAI2Activity ai = Robolectric.buildActivity(MainAI2Activity.class, open).setup().get();
        finger(ai.findViewById(R.id.menu_button));
        settle(ai);
        AppStart.shoot(ai.getWindow().getDecorView(), "ai_tools_menu");
        assertTrue(((DrawerLayout) ai.getBinding().drawerLayout).isOpen());
        finger(ai.findViewById(R.id.nav_credits));
        next(ai, MyCreditsActivity.class);
        finger(ai.findViewById(R.id.nav_ai_wall_art));
        // The wall art item leads back to the wallpaper home activity.
        next(ai, HomeDrawersActivity.class);
        finger(ai.findViewById(R.id.nav_pro));
        next(ai, UpdatedSubscriptionActivity.class);
        finger(ai.findViewById(R.id.nav_market_place));
        // The market place item starts nothing; only the toast text is checked.
        assertEquals(ai.getString(R.string.this_feature_is_coming_soon), ShadowToast.getTextOfLatestToast());

        // Create wallpaper: the source dialog's AI option opens the AI wallpaper generator.
        grantImages();
        // With the permission granted just before, the tap shows the source dialog directly
        // instead of asking for permission.
        finger(ai.findViewById(R.id.nav_create_wallpaper));
        Dialog source = ShadowDialog.getLatestDialog();
        assertTrue(source.isShowing());
        AppStart.shoot(source.getWindow().getDecorView(), "make_wallpaper_dialog");
        finger(source.findViewById(R.id.camera)); // "AI wallpaper"
        // The choice dismisses the dialog before the generator starts.
        assertTrue(!source.isShowing());
        next(ai, AiWallpaperActivity.class);
    }

    @Test
    public void pickedGalleryPhotoOpensTheCutOutEditor() throws Exception {
        File file = photo();
        Uri uri = Uri.fromFile(file);
        // Granted first, so the create item shows the source dialog rather than a permission
        // request.
        grantImages();
        MainAI2Activity ai = Robolectric.buildActivity(MainAI2Activity.class).setup().get();
        tap(ai.findViewById(R.id.nav_create_wallpaper));
        finger(ShadowDialog.getLatestDialog().findViewById(R.id.gallery)); // "Photo"
        // The screenshot is of the second dialog, shown after the "Photo" choice; both dialogs use
        // the id gallery, so the same id is tapped in each.
        AppStart.shoot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "image_source_dialog");
        finger(ShadowDialog.getLatestDialog().findViewById(R.id.gallery)); // gallery or camera: gallery
        // The shadow records the picker intent with its request code; receiveResult below sends
        // the uri back through onActivityResult with that same code.
        ShadowActivity.IntentForResult picker = shadowOf(ai).getNextStartedActivityForResult();
        assertNotNull(picker);
        shadowOf(ai).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        // The picked uri reaches the cut-out editor unchanged, as a string under "path".
        assertEquals(uri.toString(), next(ai, MainCutOutActivity.class).getStringExtra("path"));

        // The photo home (AiMainActivity): read permission → source dialog → gallery → cut-out.
        AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class).setup().get();
        // The grant made above still holds for this second activity, so the tap leads on to the
        // source dialog.
        finger(main.findViewById(R.id.pick_image));
        // Here a single dialog is shown and its gallery option goes straight to the picker.
        finger(ShadowDialog.getLatestDialog().findViewById(R.id.gallery));
        picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals(uri.toString(), next(main, MainCutOutActivity.class).getStringExtra("path"));
    }

    @Test
    public void deniedReadPermissionShowsThePermissionNotice() throws Exception {
        // No permission is granted in this test, so the create item asks for it.
        MainAI2Activity ai = Robolectric.buildActivity(MainAI2Activity.class).setup().get();
        tap(ai.findViewById(R.id.nav_create_wallpaper));
        deny(ai);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The title is compared with a literal string while the description comes from resources.
        assertEquals("Permission Required", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals(ai.getString(R.string.read_permission_required_msg),
                ((TextView) notice.findViewById(R.id.description)).getText().toString());
        AppStart.shoot(notice.getWindow().getDecorView(), "permission_notice");
        finger(notice.findViewById(R.id.yes)); // settings
        // The notice's yes button starts an activity the shadow records; it is read back here to
        // check it opens this app's details page in system settings.
        Intent settings = shadowOf(ai).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is addressed by a "package:" uri naming this app's package.
        assertEquals("package:" + ai.getPackageName(), settings.getData().toString());

        AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class).setup().get();
        // Same denial path on the photo home, where the notice is expected to stay showing.
        tap(main.findViewById(R.id.pick_image));
        deny(main);
        notice = ShadowDialog.getLatestDialog();
        assertEquals("Permission Required", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertTrue(notice.isShowing());
    }

    static void deny(Activity activity) {
        // The shadow keeps the last permission request the activity made; null means the activity
        // never asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        // A new int[] is filled with zeros, and PERMISSION_GRANTED is 0, so the fill with
        // PERMISSION_DENIED (-1) is what makes every permission asked come back refused.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // The callback is called directly with the recorded request code, as the system would
        // after the user refuses.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    static void drag(View view, float x0, float x1, float y) {
        // Coordinates are in the view's own space and the events go straight to the view, not
        // through its window.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // One move at the midpoint makes the stroke down, middle, up; for a view 1000 px wide and
        // the 0.3 to 0.7 span used below, x goes 300, 500, 700.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        // Event times step by 10 ms from the current shadow uptime, so the gesture keeps
        // increasing timestamps.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y, 0));
        idle();
    }

    @Test
    public void cutOutErasesUndoesTakesABackgroundAndSaves() throws Exception {
        File file = photo();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainCutOutActivity.class)
                .putExtra("path", Uri.fromFile(file).toString());
        // a picture that can't be loaded is told in a toast, and the screen stays
        MainCutOutActivity none = Robolectric.buildActivity(MainCutOutActivity.class, new Intent(open)
                .putExtra("path", Uri.fromFile(new File(file.getParent(), "missing.png")).toString())).setup().get();
        // The load runs off the main thread, so the error toast is awaited.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(!none.isFinishing());
        MainCutOutActivity cut = Robolectric.buildActivity(MainCutOutActivity.class, open).setup().get();
        DrawView draw = cut.drawView;
        // Both the loaded bitmap and the eraser mode are awaited before any touch, so the stroke
        // below erases.
        waitFor(() -> draw.bitmap != null && draw.getAction() == EditMode.MANUAL_CLEAR);
        // Pixel (60,60) of the 120×120 picture lies inside the red square, so it is red before any
        // edit.
        assertEquals(Color.RED, draw.bitmap.getPixel(60, 60));
        AppStart.shoot(cut.getWindow().getDecorView(), "cut_out");

        // Erase across the middle of the view (the picture is fitted into it, centred).
        drag(draw, draw.getWidth() * 0.3f, draw.getWidth() * 0.7f, draw.getHeight() / 2f);
        // A horizontal stroke across the view's middle passes through the picture's centre because
        // the picture is fitted and centred, so pixel (60,60) loses its alpha.
        assertEquals(0, Color.alpha(draw.bitmap.getPixel(60, 60)));
        finger(cut.findViewById(R.id.undo));
        // Undo gives back the picture as it was before the stroke, red at the centre again.
        assertEquals(Color.RED, draw.bitmap.getPixel(60, 60));

        // Background: the tool opens the backgrounds sheet; the one picked there goes behind the picture.
        finger(cut.backgroundChangeButton);
        // The sheet is looked up by its fragment tag to show the tool opened it.
        assertNotNull(cut.getSupportFragmentManager().findFragmentByTag("StickersBottomSheet"));
        // The pick is made through the shared view model, not by tapping inside the sheet.
        ContentServer server = pickBackground(cut);
        assertTrue(cut.backgroundChangeSelected);
        waitFor(() -> cut.backgroundImage.getDrawable() != null);
        // The server is stopped only after the background drawable appears, because the picture is
        // fetched from it.
        server.stop();

        finger(cut.findViewById(R.id.save));
        Intent result = next(cut, com.example.appboilerplate.ai_module.AIStickerActivity.class); // the sticker editor comes next
        File saved = new File(result.getStringExtra("path"));
        // The saved file's path is the failure message, so a failed check shows where the file was
        // expected.
        assertTrue(saved.getPath(), saved.isFile() && saved.length() > 0);
        // Saving also finishes the cut-out screen.
        assertTrue(cut.isFinishing());
    }

    /** Backgrounds are content items (paths under BASE_PATH): a free one (type 0) picked in the screen's sheet. */
    static ContentServer pickBackground(androidx.fragment.app.FragmentActivity screen) throws Exception {
        // A fresh temporary directory per call, holding only bg.png, is what the server serves.
        Path dir = Files.createTempDirectory("backgrounds");
        Files.copy(photo().toPath(), dir.resolve("bg.png"));
        ContentServer server = ContentServer.start(dir, 0);
        // Content item paths resolve against BASE_PATH, so it is pointed at this server before the
        // item is selected.
        PreferenceStore.getAppInstance().saveString("BASE_PATH", server.baseUrl());
        // ViewModelProvider(screen) returns the activity-scoped FontViewModel the screen uses;
        // setValue on the main thread reaches its active observers at once, since setup() has
        // resumed the screen.
        new ViewModelProvider(screen).get(FontViewModel.class).selectedSticker
                .setValue(new SingleS3DataObject("bg.png", 0, "bg.png"));
        return server;
    }

    @Test
    public void backgroundRemoverAppliesTheSegmentationMaskAndSaves() throws Exception {
        File file = photo();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AIBackgroundRemover.class)
                .putExtra("path", file.getAbsolutePath());
        AIBackgroundRemover remover = Robolectric.buildActivity(AIBackgroundRemover.class, open).setup().get();
        DrawView draw = remover.getBinding().drawView;
        waitFor(() -> draw.bitmap != null);
        // The reference is kept so a later identity check can tell when the removal has replaced
        // the bitmap.
        Bitmap before = draw.bitmap;
        AppStart.shoot(remover.getWindow().getDecorView(), "background_remover");

        // Auto: not ad-free, so the rewarded-ad dialog first; its yes runs the ad, then the removal.
        finger(remover.findViewById(R.id.auto));
        AppStart.shoot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "watch_ad_dialog");
        finger(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor(() -> draw.bitmap != before);
        // Pixel (5,5) is in the white border, so alpha 0 there shows the background was removed.
        assertEquals(0, Color.alpha(draw.bitmap.getPixel(5, 5)));      // background cleared
        assertEquals(Color.RED, draw.bitmap.getPixel(60, 60));          // the subject kept
        finger(remover.findViewById(R.id.undo));
        // Undo restores the original bitmap, white at the border.
        assertEquals(Color.WHITE, draw.bitmap.getPixel(5, 5));

        // Backgrounds: the sheet opens; the one picked there goes behind the picture and the sheet closes.
        finger(remover.findViewById(R.id.backgrounds));
        // The remover keeps its sheet in a field, so isAdded shows whether it is on screen.
        assertTrue(remover.stickersBottomSheet.isAdded());
        ContentServer server = pickBackground(remover);
        // The picked background is set on the layout as a BitmapDrawable, and that type is what
        // the wait looks for.
        waitFor(() -> remover.getBinding().backgroundLayout.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        server.stop();
        idle();
        // The idle after stopping the server lets the sheet's dismissal run before the check.
        assertTrue(!remover.stickersBottomSheet.isAdded());

        finger(remover.findViewById(R.id.save));
        File saved = new File(next(remover, ResultActivity.class).getStringExtra("path"));
        assertTrue(saved.isFile() && saved.length() > 0);
    }

    @Test
    public void watermarkScreenSavesThePictureWithTheWatermarkOrWithoutWhenThereIsNoAd() throws Exception {
        File with = photo();
        // Two separate temporary files give two different paths, so the result shows which version
        // was saved.
        File without = photo();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AIWaterMarkActivity.class)
                .putExtra("with_water_mark", with.getAbsolutePath())
                .putExtra("without_water_mark", without.getAbsolutePath());
        AIWaterMarkActivity mark = Robolectric.buildActivity(AIWaterMarkActivity.class, open).setup().get();
        // The preview is loaded asynchronously, so the wait is for its drawable.
        waitFor(() -> ((ImageView) mark.findViewById(R.id.preview)).getDrawable() != null);
        AppStart.shoot(mark.getWindow().getDecorView(), "watermark");
        finger(mark.findViewById(R.id.save_with_watermark));
        Intent result = next(mark, ResultActivity.class);
        assertEquals(with.getAbsolutePath(), result.getStringExtra("path"));
        assertTrue(mark.isFinishing());

        // "Watch an ad" with no ad to watch (no ad configuration): saved without the watermark, as the reward would.
        AIWaterMarkActivity again = Robolectric.buildActivity(AIWaterMarkActivity.class, open).setup().get();
        finger(again.findViewById(R.id.save_without_watermark));
        // With no ad to show, the no-watermark path is the one sent to the result screen.
        assertEquals(without.getAbsolutePath(), next(again, ResultActivity.class).getStringExtra("path"));
    }

    @Test
    public void resultScreenShowsTheFileAndSetsItAsWallpaper() throws Exception {
        File file = photo();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("key", 1).putExtra("isEdit", true).putExtra("path", file.getAbsolutePath());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, open).setup().get();
        waitFor(() -> result.getBinding().createdImage.getDrawable() != null);
        AppStart.shoot(result.getWindow().getDecorView(), "result_screen");

        finger(result.getBinding().no); // set wallpaper → the sheet
        // The sheet opened by the set-wallpaper button keeps its download row hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.linear4).getVisibility()); // no download row
        finger(ShadowDialog.getLatestDialog().findViewById(R.id.linear1)); // home screen
        WallpaperManager manager = WallpaperManager.getInstance(result);
        // The wallpaper is set off the main thread, so the home-screen bitmap is awaited in the
        // shadow manager.
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // Nothing is set under FLAG_LOCK, showing the home-screen choice leaves the lock screen
        // alone.
        assertEquals(null, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)); // home screen only
    }

    static void assertNoCutOut(Activity activity) {
        // Drains every queued started activity; an intent without a component passes, and one
        // aimed at the cut-out editor fails with its description.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertTrue(i.toString(), i.getComponent() == null
                    || !i.getComponent().getClassName().equals(MainCutOutActivity.class.getName()));
        }
    }

    @Test
    public void cancelledPickerOpensNothingAndSaysNoImageWasSelected() throws Exception {
        grantImages();
        MainAI2Activity ai = Robolectric.buildActivity(MainAI2Activity.class).setup().get();
        tap(ai.findViewById(R.id.nav_create_wallpaper));
        // The first dialog's choice is clicked on the gallery view's first child, by performClick
        // rather than a window tap.
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.gallery)).getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gallery));
        ShadowActivity.IntentForResult picker = shadowOf(ai).getNextStartedActivityForResult();
        // A cancelled picker returns RESULT_CANCELED with no data intent at all.
        shadowOf(ai).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNoCutOut(ai);
        assertEquals(ai.getString(R.string.no_image_selected), ShadowToast.getTextOfLatestToast());

        AiMainActivity main = Robolectric.buildActivity(AiMainActivity.class).setup().get();
        tap(main.findViewById(R.id.pick_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gallery));
        picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNoCutOut(main);
        // The flag is checked after the cancelled result to show no pick is still pending.
        assertTrue(!main.flag); // the pending pick is over
        assertEquals(main.getString(R.string.no_image_selected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cutOutPenRemoverAfterTheAdCutsOutTheSubject() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainCutOutActivity.class)
                .putExtra("path", photo().getAbsolutePath());
        MainCutOutActivity cut = Robolectric.buildActivity(MainCutOutActivity.class, open).setup().get();
        DrawView draw = cut.drawView;
        waitFor(() -> draw.bitmap != null && draw.getAction() == EditMode.MANUAL_CLEAR);
        Bitmap before = draw.bitmap;

        // Not ad-free: the pen asks to watch an ad first; yes runs it, then the automatic cut-out.
        finger(cut.penRemoverButton);
        // The pen shows the ad dialog first; until yes is tapped, draw.bitmap is still the same
        // object.
        assertEquals(before, draw.bitmap);
        finger(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor(() -> draw.bitmap != before);
        // The cut-out clears the white border at (5,5) and keeps the red centre at (60,60), as the
        // remover does.
        assertEquals(0, Color.alpha(draw.bitmap.getPixel(5, 5)));
        assertEquals(Color.RED, draw.bitmap.getPixel(60, 60));
        // The loading dialog has closed by the time the new bitmap is in place.
        assertTrue(!cut.loadingDialog.isShowing());

        // The eraser can be taken up again after the pen, and erases.
        AppStart.tap(cut.eraserButton);
        // The mode is read right after the tap, with no idle, and is already the eraser.
        assertEquals(EditMode.MANUAL_CLEAR, draw.getAction());
        drag(draw, draw.getWidth() * 0.3f, draw.getWidth() * 0.7f, draw.getHeight() / 2f);
        // The stroke across the middle erases the centre again after the automatic cut-out.
        assertEquals(0, Color.alpha(draw.bitmap.getPixel(60, 60)));
    }

    @Test
    public void segmenterRefusalOfATinyPictureIsToldAndLeavesThePicture() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AIBackgroundRemover.class)
                .putExtra("path", photo(24).getAbsolutePath());
        AIBackgroundRemover remover = Robolectric.buildActivity(AIBackgroundRemover.class, open).setup().get();
        DrawView draw = remover.getBinding().drawView;
        waitFor(() -> draw.bitmap != null);
        Bitmap before = draw.bitmap;
        tap(remover.findViewById(R.id.auto));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes)); // watch the ad
        // The loading dialog closing marks the end of the failed attempt, so it is awaited instead
        // of a new bitmap.
        waitFor(() -> !remover.loadingDialog.isShowing());
        assertEquals("InputImage width and height should be at least 32!", ShadowToast.getTextOfLatestToast());
        // On refusal draw.bitmap is still the same object as before.
        assertEquals(before, draw.bitmap);
    }

    @Test
    public void cutOutSlidersSetTheEraserWidthAndItsOffsetAboveTheFinger() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainCutOutActivity.class)
                .putExtra("path", photo().getAbsolutePath());
        MainCutOutActivity cut = Robolectric.buildActivity(MainCutOutActivity.class, open).setup().get();
        DrawView draw = cut.drawView;
        waitFor(() -> draw.bitmap != null && draw.getAction() == EditMode.MANUAL_CLEAR);
        // View pixels per picture pixel for a picture fitted into the view; for a view 1000×800
        // the scale is 800/120 ≈ 6.67, so 4 picture pixels come to about 27 on the slider.
        float scale = Math.min(draw.getWidth(), draw.getHeight()) / 120f; // the picture is fitted in, centred
        float centreY = draw.getHeight() / 2f;

        slide(cut.findViewById(R.id.stroke_seek_bar), Math.round(4 * scale)); // 4 picture pixels wide
        drag(draw, draw.getWidth() * 0.3f, draw.getWidth() * 0.7f, centreY);
        // A stroke about 4 picture pixels wide along row 60 covers roughly rows 58 to 62, so
        // (60,60) is cleared and (60,50), still inside the red square, is not.
        assertEquals(0, Color.alpha(draw.bitmap.getPixel(60, 60)));
        assertEquals(Color.RED, draw.bitmap.getPixel(60, 50));

        // Undo restores the picture before the second stroke; the width set above still applies.
        tap(cut.findViewById(R.id.undo));
        // With the offset set to 10 picture pixels, the same finger path erases row 50 instead of
        // row 60.
        slide(cut.findViewById(R.id.distance_seek_bar), Math.round(10 * scale)); // drawn 10 pixels above
        drag(draw, draw.getWidth() * 0.3f, draw.getWidth() * 0.7f, centreY);
        assertEquals(Color.RED, draw.bitmap.getPixel(60, 60));
        assertEquals(0, Color.alpha(draw.bitmap.getPixel(60, 50)));
    }

    /** Moves a slider and lets go of it (the listeners apply the value on release). */
    static void slide(android.widget.SeekBar bar, int progress) {
        // setProgress alone does not call onStopTrackingTouch, so the release is sent to the
        // listener the shadow holds, which is where the value is applied.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }
}
