package com.example.appboilerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseItemAdapter;
import com.dorberia.wallpaper.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.example.appboilerplate.ai_module.AIStickerActivity;
import com.example.appboilerplate.ai_module.AITextStckerActivity;
import com.example.appboilerplate.ai_module.AIWaterMarkActivity;
import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.example.appboilerplate.customviews.SimpleDrawingView;
import com.example.appboilerplate.model.IconItemModel;
import com.example.appboilerplate.api.ApiServiceHolder;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.xiaopo.flying.sticker.StickerView;

import app.logging.GalleryImageSaver;
import app.ui.StickerSheetFragment;
import app.ui.StickersFragment;
import com.dorberia.wallpaper.AppStart;
import com.example.appboilerplate.activities.SplashActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import sticker.Sticker;
import sticker.TextSticker;

/** The sticker and text-sticker editors: their panels, undo/redo and the saved picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @Before
    public void setUp() {
        AppStart.freshProcess();
        PreferenceStore.getAppInstance().preferences.edit().clear().commit();
        ApiServiceHolder.instance = null;
        ThrottledClickListener.lastClickTime = 0;
    }

    /** A plain picture written to a file, as the editors get one. */
    static File image(String name, int color, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap decode(String path) throws Exception {
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    static void idleUntil(BooleanSupplier done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A finger's tap at the view's centre (what covers it takes it). */
    static void tap(View view) {
        assertTrue("a user can tap it", view.isEnabled() && view.isShown());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // throttled buttons
        AppStart.tap(view);
    }

    /** Scrolls a list until row {@code position} is on the screen; returns the row. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the sticker's centre on the sticker view. */
    static void tapSticker(StickerView view, Sticker sticker) {
        dragSticker(view, sticker, 0);
    }

    /** Touches the sticker's centre and lifts the finger {@code dx} further right. */
    static void dragSticker(StickerView view, Sticker sticker, float dx) {
        float[] centre = {sticker.getWidth() / 2f, sticker.getHeight2() / 2f};
        sticker.transformMatrix.mapPoints(centre);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, centre[0] + dx, centre[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, centre[0] + dx, centre[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the selected sticker's corner icon: 0 top-left (delete), 1 top-right (flip). */
    static void tapCorner(StickerView view, Sticker sticker, int corner) {
        float[] points = new float[8], mapped = new float[8];
        sticker.getBoundPoints(points);
        sticker.transformMatrix.mapPoints(mapped, points);
        float x = mapped[corner * 2], y = mapped[corner * 2 + 1];
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's long press on layer row {@code from}, dragged onto row {@code to} and lifted there. */
    static void dragRow(RecyclerView list, int from, int to) {
        View start = row(list, from), end = row(list, to);
        int[] at = new int[2];
        start.getLocationInWindow(at);
        float x = at[0] + start.getWidth() / 2f, y = at[1] + start.getHeight() / 2f;
        float dy = end.getTop() - start.getTop() + Math.signum(end.getTop() - start.getTop()) * start.getHeight() / 4f;
        View root = list.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held: the row is taken up
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row settles where it was dropped
    }

    /** The stickers in the order the sticker view draws them, bottom first. */
    static List<?> drawn(StickerView view) throws Exception {
        Field stickers = StickerView.class.getDeclaredField("stickers");
        stickers.setAccessible(true);
        return (List<?>) stickers.get(view);
    }

    /** The layer rows on screen stand for the drawn stickers in the drawing's order, each showing its icon. */
    static void assertRowsFollowTheDrawing(StickerView view, RecyclerView list) throws Exception {
        List<?> drawn = drawn(view);
        assertTrue(list.isShown());
        assertEquals(drawn.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < drawn.size(); i++) {
            IconItemModel model = (IconItemModel) ((BaseItemAdapter) list.getAdapter()).items.get(i);
            assertEquals(drawn.get(i), model.item);
            assertEquals(model.drawable, ((ImageView) row(list, i).findViewById(R.id.layer_icon)).getDrawable());
        }
    }

    /** Closes the layers panel, taps {@code button} (undo, redo) and opens the panel again. */
    static void pastTheLayers(Activity activity, int button) {
        tap(activity.findViewById(R.id.close_layers));
        tap(activity.findViewById(button));
        tap(activity.findViewById(R.id.layers));
    }

    /** Taps the bottom-bar option labelled {@code name}. */
    static void option(Activity activity, int barId, int name) {
        RecyclerView bar = activity.findViewById(barId);
        String label = activity.getString(name);
        for (int i = 0; i < bar.getAdapter().getItemCount(); i++) {
            View item = row(bar, i);
            if (label.contentEquals(((TextView) item.findViewById(R.id.textView)).getText())) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /** Taps item {@code index} of a list inside the open panel (colours, fonts). */
    static void panelItem(Activity activity, int listId, int index, int clickId) {
        RecyclerView list = activity.findViewById(R.id.option_frag_container).findViewById(listId);
        View item = row(list, index);
        assertNotNull(list.getChildCount() + " rows of " + list.getAdapter().getItemCount(), item);
        tap(clickId == 0 ? item : item.findViewById(clickId));
    }

    /** Moves the open panel's seek bar to {@code value} as a drag would. */
    static void slide(Activity activity, int value) {
        ViewGroup panel = activity.findViewById(R.id.option_frag_container);
        SeekBar bar = panel.findViewById(R.id.seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cut-out screen (where the AI home, the image pickers and the AI result send a picture) saves into the sticker editor. */
    static AIStickerActivity openStickerEditor() throws Exception {
        File background = image("background.png", Color.rgb(30, 90, 160), 400, 600);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainCutOutActivity.class);
        intent.putExtra("path", background.getAbsolutePath());
        MainCutOutActivity cutOut = Robolectric.buildActivity(MainCutOutActivity.class, intent).setup().get();
        idleUntil(() -> cutOut.currentDrawable != null, 10000);
        tap(cutOut.findViewById(R.id.save));
        Intent next = shadowOf(cutOut).getNextStartedActivity();
        assertEquals(AIStickerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("path")).isFile());
        AIStickerActivity editor = Robolectric.buildActivity(AIStickerActivity.class, next).setup().get();
        PhotoView picture = (PhotoView) editor.binding.photoView;
        idleUntil(() -> picture.getDrawable() != null, 10000); // the saved picture, behind the stickers
        return editor;
    }

    /** The image tab opens the photo picker; the picked photo becomes the sticker "Photo 1". */
    static Sticker addPhoto(AIStickerActivity activity) throws Exception {
        File photo = image("photo.png", Color.RED, 120, 80);
        tap(activity.binding.getSwitchable().firstImage);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StickerView stickers = activity.binding.getStickerView();
        int count = stickers.getStickerCount();
        idleUntil(() -> stickers.getStickerCount() == count + 1, 10000);
        return stickers.getCurrentSticker();
    }

    /** The sticker editor's Next renders its canvas to a file and opens the text editor with it. */
    static AITextStckerActivity openTextEditor(AIStickerActivity stickerEditor) throws Exception {
        tap(stickerEditor.findViewById(R.id.next));
        Intent next;
        do { // (the photo picker's intent may come first)
            idleUntil(() -> shadowOf(stickerEditor).peekNextStartedActivity() != null, 10000);
            next = shadowOf(stickerEditor).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(AITextStckerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("path")).isFile());
        AITextStckerActivity editor = Robolectric.buildActivity(AITextStckerActivity.class, next).setup().get();
        idleUntil(() -> editor.getBinding().backgroundImage.getDrawable() != null, 10000);
        return editor;
    }

    /** The text tab opens the text dialog; Done adds the text as a sticker. */
    static TextSticker addText(AITextStckerActivity editor, String text) {
        tap(editor.findViewById(R.id.text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_et)).setText(text);
        tap(dialog.findViewById(R.id.done));
        return (TextSticker) editor.getBinding().stickerView.getCurrentSticker();
    }

    static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void stickerEditorPanelsChangeThePickedPhoto() throws Exception {
        AppStart.prefs().edit().putString("CURRENT_LANGUAGE", "de").commit(); // German: numbers take a decimal comma
        AIStickerActivity activity = openStickerEditor();
        AppStart.shoot(activity.getWindow().getDecorView(), "editor_sticker_tabs");
        Sticker sticker = addPhoto(activity);
        assertEquals("Photo 1", sticker.tag);
        assertEquals(1, activity.getLayersAdapter().items.size());
        tap(activity.findViewById(R.id.undo)); // the first add is undone and redone too
        assertEquals(0, activity.binding.getStickerView().getStickerCount());
        PreferenceStore.getAppInstance().saveBoolean("IS_PLACEHOLDER_DISPLAY_ENABLED", true); // events shown as toasts
        tap(activity.findViewById(R.id.redo));
        assertEquals(1, activity.binding.getStickerView().getStickerCount());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith("_Redo"));

        // Two more photos on top; a finger drags the bottom layer row onto the top one's: the drawing swaps
        // the two, and the rows shown follow it, through undo and redo too.
        Sticker second = addPhoto(activity), third = addPhoto(activity);
        assertEquals("Photo 3", third.tag);
        StickerView stickers = activity.binding.getStickerView();
        RecyclerView layers = activity.findViewById(R.id.drag_drop_recycler);
        tap(activity.findViewById(R.id.layers));
        dragRow(layers, 0, 2);
        assertEquals(Arrays.asList(third, second, sticker), drawn(stickers));
        assertRowsFollowTheDrawing(stickers, layers);
        AppStart.shoot(activity.getWindow().getDecorView(), "editor_sticker_layers_dragged");
        pastTheLayers(activity, R.id.undo);
        assertEquals(Arrays.asList(sticker, second, third), drawn(stickers));
        assertRowsFollowTheDrawing(stickers, layers);
        pastTheLayers(activity, R.id.redo);
        assertRowsFollowTheDrawing(stickers, layers);
        tap(row(layers, 2)); // the row of the first photo, now on top, picks it
        assertEquals(sticker, stickers.getCurrentSticker());
        tap(activity.findViewById(R.id.close_layers));
        tapSticker(stickers, sticker); // all lie centred: the top one is hit
        assertEquals(sticker, stickers.getCurrentSticker());

        tapSticker(activity.binding.getStickerView(), sticker);
        assertEquals(View.VISIBLE, activity.binding.getBottomBarRv().getVisibility());
        AppStart.shoot(activity.getWindow().getDecorView(), "editor_sticker");

        option(activity, R.id.bottom_bar_rv, R.string.size);
        slide(activity, 60);
        AppStart.shoot(activity.getWindow().getDecorView(), "editor_sticker_size");
        float[] values = new float[9];
        sticker.transformMatrix.getValues(values);
        assertEquals(0.6f, values[Matrix.MSCALE_X], 0.001f);

        option(activity, R.id.bottom_bar_rv, R.string.rotate);
        slide(activity, 90);
        assertEquals(90f, sticker.rotation, 0.5f);
        option(activity, R.id.bottom_bar_rv, R.string.size); // a resize keeps the rotation
        slide(activity, 80);
        sticker.transformMatrix.getValues(values);
        assertEquals(0f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(0.8f, values[Matrix.MSKEW_Y], 0.001f);

        option(activity, R.id.bottom_bar_rv, R.string.opacity);
        slide(activity, 50);
        assertEquals(127, sticker.getAlpha());

        option(activity, R.id.bottom_bar_rv, R.string.move);
        AppStart.shoot(activity.getWindow().getDecorView(), "editor_sticker_move");
        sticker.transformMatrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        tap(activity.findViewById(R.id.right_btn));
        sticker.transformMatrix.getValues(values);
        assertEquals(x + 5, values[Matrix.MTRANS_X], 0.001f);

        tap(activity.findViewById(R.id.layers));
        assertTrue(activity.findViewById(R.id.drag_drop_recycler).isShown());
        AppStart.shoot(activity.getWindow().getDecorView(), "editor_sticker_layers");
        tap(activity.findViewById(R.id.close_layers));
        assertTrue(!activity.findViewById(R.id.drag_drop_recycler).isShown());
        activity.onBackPressed(); // closes the move panel

        tapCorner(stickers, sticker, 1);
        assertTrue(sticker.flippedX);
        tapCorner(stickers, sticker, 0); // deleted: its row goes, and its undo brings back one row
        assertEquals(2, stickers.getStickerCount()); // the other photos stay
        tap(activity.findViewById(R.id.layers));
        assertRowsFollowTheDrawing(stickers, layers);
        pastTheLayers(activity, R.id.undo);
        assertEquals(3, stickers.getStickerCount());
        assertRowsFollowTheDrawing(stickers, layers);
        AppStart.shoot(activity.getWindow().getDecorView(), "editor_sticker_layers_undone");
        pastTheLayers(activity, R.id.redo); // the delete again takes its row again
        assertEquals(2, stickers.getStickerCount());
        assertRowsFollowTheDrawing(stickers, layers);
        pastTheLayers(activity, R.id.undo);
        assertRowsFollowTheDrawing(stickers, layers);
        tap(activity.findViewById(R.id.close_layers));
        addPhoto(activity); // the photo added next gets its row
        tap(activity.findViewById(R.id.layers));
        assertRowsFollowTheDrawing(stickers, layers);
        tap(activity.findViewById(R.id.close_layers));

        // Leaving with the work unsaved asks first; a finger on "No" stays, on "Yes" leaves.
        activity.onBackPressed(); // back from the photo tab to the bottom bar state
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(activity.getString(R.string.title_dialog_box_warning_left_work_unsaved),
                ((TextView) warning.findViewById(R.id.title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's window is laid out
        AppStart.shoot(warning.getWindow().getDecorView(), "unsaved_work_dialog");
        tap(warning.findViewById(R.id.no)); // no keeps the work
        assertTrue(!warning.isShowing() && !activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        warning = ShadowDialog.getLatestDialog();
        tap(warning.findViewById(R.id.yes));
        assertTrue(activity.isFinishing());
    }

    /** The sticker editor, reached after the start fetched the content from {@code server}. */
    static AIStickerActivity editorAfterTheStart(ContentServer server) throws Exception {
        PreferenceStore.getAppInstance().preferences.edit().putString("BASE_PATH", server.baseUrl()).commit();
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcherIntent()).setup();
        assertNotNull("the splash fetched the content and moved on", AppStart.waitForNext(8000));
        return openStickerEditor();
    }

    /** The sticker tab opens the stickers sheet (laid out). */
    static StickerSheetFragment openStickerSheet(AIStickerActivity activity) {
        tap(activity.binding.getSwitchable().secondImage);
        StickerSheetFragment sheet = (StickerSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("StickersBottomSheet");
        layoutSheet(sheet);
        return sheet;
    }

    static void layoutSheet(StickerSheetFragment sheet) {
        View root = sheet.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet's page of the sticker group {@code key}, its grid laid out. */
    static RecyclerView stickerPage(StickerSheetFragment sheet, String key) {
        for (androidx.fragment.app.Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof StickersFragment && key.equals(((StickersFragment) f).key)) {
                RecyclerView grid = (RecyclerView) ((StickersFragment) f).binding.secondary;
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 600);
                return grid;
            }
        }
        throw new AssertionError("no page for " + key);
    }

    /**
     * The sticker tab opens the stickers sheet: one tab per sticker group of the content the start
     * fetched, a page of that group's stickers; a free one picked there is added as "Sticker 1".
     */
    @Test
    public void stickerSheetListsTheFetchedStickersAndAddsThePickedOne() throws Exception {
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        try {
            AIStickerActivity activity = editorAfterTheStart(server);
            StickerSheetFragment sheet = openStickerSheet(activity);
            assertEquals(2, sheet.stickerAdapter.getItemCount()); // emoji, shapes
            RecyclerView grid = stickerPage(sheet, "emoji");
            assertEquals(5, grid.getAdapter().getItemCount()); // emoji 1-3 free, 1-2 behind an ad

            StickerView stickers = activity.binding.getStickerView();
            tap(grid.getChildAt(0));
            idleUntil(() -> stickers.getStickerCount() == 1, 10000);
            assertEquals("Sticker 1", stickers.getCurrentSticker().tag);
            assertTrue(((android.graphics.drawable.BitmapDrawable) ((sticker.DrawableSticker) stickers.getCurrentSticker())
                    .getDrawable()).getBitmap().getWidth() > 0); // the picture the content server served
        } finally {
            server.stop();
        }
    }

    /** A paid sticker (type 2) picked without pro opens the subscription screen and adds nothing. */
    @Test
    public void aPaidStickerOpensTheSubscriptionScreenInsteadOfBeingAdded() throws Exception {
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        try {
            AIStickerActivity activity = editorAfterTheStart(server);
            StickerSheetFragment sheet = openStickerSheet(activity);
            tap(((RecyclerView) sheet.binding.recyclerView).getChildAt(1)); // the shapes tab
            layoutSheet(sheet);
            RecyclerView grid = stickerPage(sheet, "shapes");
            assertEquals(3, grid.getAdapter().getItemCount()); // shapes 1-2 free, then the paid one

            tap(grid.getChildAt(2));
            Intent next;
            do { // (a picker's intent may come first)
                next = shadowOf(activity).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
            assertEquals(UpdatedSubscriptionActivity.class.getName(), next.getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(0, activity.binding.getStickerView().getStickerCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void textEditorPanelsStyleTheTextAndDrawOnThePicture() throws Exception {
        AITextStckerActivity editor = openTextEditor(openStickerEditor());
        TextSticker text = addText(editor, "Hello");
        assertEquals("Hello", text.text);
        assertEquals(View.VISIBLE, editor.getBinding().bottomBarRv.getVisibility());
        AppStart.shoot(editor.getWindow().getDecorView(), "editor_text");

        option(editor, R.id.bottom_bar_rv, R.string.color);
        AppStart.shoot(editor.getWindow().getDecorView(), "editor_text_color");
        int red = editor.getResources().getIntArray(R.array.colors)[1];
        panelItem(editor, R.id.colors_recycler, 2, R.id.custom_color_iv);
        assertEquals(red, text.textPaint.getColor());

        option(editor, R.id.bottom_bar_rv, R.string.font);
        AppStart.shoot(editor.getWindow().getDecorView(), "editor_text_font");
        panelItem(editor, R.id.font_recyclerView, 1, 0);
        assertEquals(Typeface.create("serif", Typeface.NORMAL), text.textPaint.getTypeface());

        option(editor, R.id.bottom_bar_rv, R.string.shadow);
        slide(editor, 15);
        assertEquals(15f, text.textPaint.getShadowLayerRadius(), 0.01f);

        option(editor, R.id.bottom_bar_rv, R.string.align);
        tap(editor.findViewById(R.id.align_right));
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);

        option(editor, R.id.bottom_bar_rv, R.string.letter_spacing);
        slide(editor, 25);
        assertEquals(0.25f, text.textPaint.getLetterSpacing(), 0.001f);

        option(editor, R.id.bottom_bar_rv, R.string.vertical_spacing);
        slide(editor, 12);
        assertEquals(12f, text.spacingAdd, 0.001f);

        tap(editor.findViewById(R.id.layers));
        assertTrue(editor.findViewById(R.id.drag_drop_recycler).isShown());
        AppStart.shoot(editor.getWindow().getDecorView(), "editor_text_layers");
        tap(editor.findViewById(R.id.close_layers));
        assertTrue(!editor.findViewById(R.id.drag_drop_recycler).isShown());

        // Freehand: back closes the panel, then the option bar; the hand tab turns drawing on; a stroke
        // paints, the eraser clears it again.
        editor.onBackPressed();
        editor.onBackPressed();
        SimpleDrawingView drawing = editor.getBinding().drawingView;
        tap(editor.findViewById(R.id.hand));
        assertEquals(View.VISIBLE, editor.getBinding().actionsContainer.getVisibility());
        AppStart.shoot(editor.getWindow().getDecorView(), "editor_text_draw");
        stroke(drawing, 50);
        assertTrue(Color.alpha(drawing.bitmap.getPixel(60, 50)) > 0);
        tap(editor.findViewById(R.id.erase));
        stroke(drawing, 50);
        assertEquals(0, Color.alpha(drawing.bitmap.getPixel(60, 50)));
    }

    @Test
    public void undoRestoresTheOldValueAndRedoTheNewOne() throws Exception {
        AIStickerActivity activity = openStickerEditor();
        Sticker sticker = addPhoto(activity);
        tapSticker(activity.binding.getStickerView(), sticker);
        float[] before = new float[9];
        sticker.transformMatrix.getValues(before);

        option(activity, R.id.bottom_bar_rv, R.string.rotate);
        slide(activity, 90);
        option(activity, R.id.bottom_bar_rv, R.string.opacity);
        slide(activity, 50);
        option(activity, R.id.bottom_bar_rv, R.string.move);
        tap(activity.findViewById(R.id.down_btn));
        View undo = activity.findViewById(R.id.undo), redo = activity.findViewById(R.id.redo);
        assertTrue(undo.isEnabled());

        float[] values = new float[9];
        tap(undo); // the move
        sticker.transformMatrix.getValues(values);
        tap(undo); // the opacity
        assertEquals(255, sticker.getAlpha());
        tap(undo); // the rotation
        assertEquals(0f, sticker.rotation, 0.5f);
        assertTrue(redo.isEnabled());

        tap(redo);
        assertEquals(90f, sticker.rotation, 0.5f);
        tap(redo);
        assertEquals(127, sticker.getAlpha());
        float y = values[Matrix.MTRANS_Y];
        tap(redo);
        sticker.transformMatrix.getValues(values);
        assertEquals(y + 5, values[Matrix.MTRANS_Y], 0.001f);
        assertTrue(!redo.isEnabled());

        // A drag and a flip, each taken back and done again.
        StickerView stickers = activity.binding.getStickerView();
        float[] at = new float[9];
        sticker.transformMatrix.getValues(at);
        dragSticker(stickers, sticker, 40);
        sticker.transformMatrix.getValues(values);
        assertEquals(at[Matrix.MTRANS_X] + 40, values[Matrix.MTRANS_X], 0.5f);
        tapCorner(stickers, sticker, 1);
        assertTrue(sticker.flippedX);
        tap(undo);
        assertTrue(!sticker.flippedX);
        tap(undo);
        sticker.transformMatrix.getValues(values);
        assertEquals(at[Matrix.MTRANS_X], values[Matrix.MTRANS_X], 0.5f);
        tap(redo);
        sticker.transformMatrix.getValues(values);
        assertEquals(at[Matrix.MTRANS_X] + 40, values[Matrix.MTRANS_X], 0.5f);
        tap(redo);
        assertTrue(sticker.flippedX);

        // The text editor's colour and alignment, back and forth.
        AITextStckerActivity editor = openTextEditor(activity);
        TextSticker text = addText(editor, "Undo me");
        option(editor, R.id.bottom_bar_rv, R.string.align);
        tap(editor.findViewById(R.id.align_right));
        tap(editor.findViewById(R.id.undo));
        assertEquals(Layout.Alignment.ALIGN_CENTER, text.alignment);
        tap(editor.findViewById(R.id.redo));
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);

        // A second text on top; a finger drags the first one's layer row onto its: the rows shown follow
        // the drawing, through undo and redo too. (Back closes the panel, then the option bar.)
        editor.onBackPressed();
        editor.onBackPressed();
        TextSticker second = addText(editor, "Redo me");
        StickerView texts = editor.getBinding().stickerView;
        RecyclerView layers = editor.findViewById(R.id.drag_drop_recycler);
        tap(editor.findViewById(R.id.layers));
        dragRow(layers, 0, 1);
        assertEquals(Arrays.asList(second, text), drawn(texts));
        assertRowsFollowTheDrawing(texts, layers);
        AppStart.shoot(editor.getWindow().getDecorView(), "editor_text_layers_dragged");
        pastTheLayers(editor, R.id.undo);
        assertEquals(Arrays.asList(text, second), drawn(texts));
        assertRowsFollowTheDrawing(texts, layers);
        pastTheLayers(editor, R.id.redo);
        assertRowsFollowTheDrawing(texts, layers);

        // The top text deleted, then undo, redo and undo: the rows stay with the drawing, and the text
        // added next gets its row.
        tap(editor.findViewById(R.id.close_layers));
        tapCorner(texts, texts.getCurrentSticker(), 0);
        assertEquals(1, drawn(texts).size());
        tap(editor.findViewById(R.id.layers));
        assertRowsFollowTheDrawing(texts, layers);
        for (int button : new int[] {R.id.undo, R.id.redo, R.id.undo}) {
            pastTheLayers(editor, button);
            assertRowsFollowTheDrawing(texts, layers);
        }
        tap(editor.findViewById(R.id.close_layers));
        editor.onBackPressed();
        addText(editor, "Next");
        tap(editor.findViewById(R.id.layers));
        assertEquals(3, drawn(texts).size());
        assertRowsFollowTheDrawing(texts, layers);
    }

    @Test
    public void nextSavesTheCanvasWithTheWatermarkUnlessPro() throws Exception {
        AITextStckerActivity editor = openTextEditor(openStickerEditor());
        TextSticker text = addText(editor, "Saved");
        assertEquals(1, text.textLayout.getLineCount()); // the whole text, at its full size
        assertEquals(text.maxTextSize, text.textPaint.getTextSize(), 0f);
        assertEquals(View.VISIBLE, editor.getBinding().waterMark.getVisibility()); // not pro
        tap(editor.findViewById(R.id.next));
        String withMark = GalleryImageSaver.getInstance().savedPath; // written at once; the second save comes 1 s later
        Bitmap saved = decode(withMark);
        idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(AIWaterMarkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(withMark, next.getStringExtra("with_water_mark"));
        View container = editor.getBinding().stickerViewContainer;
        assertEquals(container.getWidth(), saved.getWidth());
        assertEquals(container.getHeight(), saved.getHeight());
        float[] corner = {8, 8}; // inside the text's box, away from the text: the picture shows through
        text.transformMatrix.mapPoints(corner);
        assertEquals(saved.getPixel((int) corner[0] - 16, (int) corner[1]), saved.getPixel((int) corner[0], (int) corner[1]));
        Bitmap plain = decode(next.getStringExtra("without_water_mark"));
        View mark = editor.getBinding().waterMark; // bottom-right of the picture
        int x = mark.getLeft() + mark.getWidth() / 2, y = mark.getTop() + mark.getHeight() / 2;
        assertTrue(saved.getPixel(x, y) != plain.getPixel(x, y));
    }
}
