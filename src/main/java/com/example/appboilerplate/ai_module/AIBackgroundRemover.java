/*
 * Loads the image named by the "path" extra into the draw view with Glide and starts it in
 * manual-clear mode. Each button and seek bar is routed to a listener object chosen by a kind
 * index. Automatic removal runs MaskBuffer segmentation behind a loading dialog that each callback
 * dismisses, and continueAfterAd checks that dialog so it does not start a second run. A
 * background picked from the FontViewModel is gated by its type and pro state before
 * BackgroundBitmapTarget loads it. Saving writes the bitmap through ImageFileUtils, passes the
 * file path to ResultActivity and closes this screen.
 */
package com.example.appboilerplate.ai_module;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.bumptech.glide.Glide;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.model.SingleS3DataObject;
import com.example.appboilerplate.utils.DrawView;
import com.example.appboilerplate.utils.EditMode;
import com.example.appboilerplate.utils.ImageFileUtils;

import app.ai.listeners.BackgroundBitmapTarget;
import app.ai.listeners.BackgroundRemoverClickListener;
import app.ai.listeners.BackgroundRemoverListener;
import app.ai.listeners.BackgroundSeekListener;
import app.ai.listeners.RunnableListener;
import app.logging.CodecLogger;
import app.listeners.StickerListener;
import app.segmentation.MaskBuffer;
import app.ui.StickerSheetFragment;
import imaging.BitmapResultListener;
import viewmodel.FontViewModel;

/**
 * Background remover: erases the photo's background by hand (manual) or automatically (segmentation), puts
 * a background behind it and saves the result, which then opens ResultActivity.
 */
public class AIBackgroundRemover extends AdBaseActivity implements StickerListener {
    public static int defaultIndex;
    public static final int DEFAULT_INT = 0;
    public static final boolean DEFAULT_FLAG_VALUE = false;

    /** The intent extra that may carry a border colour for the saved image. */
    public final String borderColorExtra = "BG_REMOVER_EXTRA_BORDER_COLOR";
    public final int borderWidth = 45;
    public StickerSheetFragment stickersBottomSheet;
    public Dialog loadingDialog;
    /**
     * Set only in onCreate, so both accessors return null before that.
     */
    private Binding binding;

    /** The screen's views. */
    public static final class Binding {
        public final View root;
        public final View backgroundLayout;
        public final DrawView drawView;
        public final GestureFrameLayout gestureLayout;

        Binding(View root, View backgroundLayout, DrawView drawView, GestureFrameLayout gestureLayout) {
            this.root = root;
            this.backgroundLayout = backgroundLayout;
            this.drawView = drawView;
            this.gestureLayout = gestureLayout;
        }
    }

    @Override
    public int getScreenId() {
        return 18;
    }

    /**
     * Returns the same object as getBinding.
     */
    public Binding binding() {
        return binding;
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_ai_background_remover, null, false);
        // Looked up on the inflated root before it is attached, so these views can be found before
        // setContentView runs.
        binding = new Binding(root, root.findViewById(R.id.background_layout), root.findViewById(R.id.draw_view),
                root.findViewById(R.id.gesture_layout));
        setContentView(root);
        // The save captures the draw view's drawing cache.
        binding.drawView.setDrawingCacheEnabled(true);
        // These are activity-level lookups, which search only the content view, so they must come
        // after setContentView.
        binding.drawView.actionButton = findViewById(R.id.auto);
        binding.drawView.progressView = findViewById(R.id.animation_container);
        // Each button gets its own kind index (0 to 6), and the listener decides from that kind
        // what happens.
        findViewById(R.id.backgrounds).setOnClickListener(new BackgroundRemoverClickListener(this, 0));
        findViewById(R.id.undo).setOnClickListener(new BackgroundRemoverClickListener(this, 1));
        findViewById(R.id.redo).setOnClickListener(new BackgroundRemoverClickListener(this, 2));
        findViewById(R.id.back).setOnClickListener(new BackgroundRemoverClickListener(this, 3));
        findViewById(R.id.save).setOnClickListener(new BackgroundRemoverClickListener(this, 4));
        findViewById(R.id.manual).setOnClickListener(new BackgroundRemoverClickListener(this, 5));
        findViewById(R.id.auto).setOnClickListener(new BackgroundRemoverClickListener(this, 6));
        ((SeekBar) findViewById(R.id.stroke_seek_bar)).setOnSeekBarChangeListener(new BackgroundSeekListener(this, 0));
        ((SeekBar) findViewById(R.id.distance_seek_bar)).setOnSeekBarChangeListener(new BackgroundSeekListener(this, 1));
        // A background picked in the backgrounds sheet (the activity's FontViewModel), gated as the cut-out's:
        // free ones (all for pro) at once, a rewarded ad first for type 1, the subscription screen for the paid types.
        new ViewModelProvider(this).get(FontViewModel.class).selectedSticker.observe(this, this::onBackgroundPicked);
        String path = getIntent().getStringExtra("path");
        // startProcessing reads drawView.bitmap, so an automatic removal requested before this
        // load finishes may find no bitmap and only show a toast.
        Glide.with(this).asBitmap().load(path).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                binding.drawView.setImage(resource);
                // Once a picture is in place, touches erase by hand until another mode is chosen.
                binding.drawView.setAction(EditMode.MANUAL_CLEAR);
            }

            // The target holds no reference to the bitmap, so nothing needs releasing here.
            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    /** Automatic removal: segments the current image and puts the result into the draw view. */
    public void startProcessing() {
        Bitmap bitmap = binding.drawView.bitmap;
        if (bitmap == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.something_went_wrong));
            return;
        }
        // A new dialog replaces the field on each run. It cannot be cancelled, so it stays up
        // until one of the two segmentation callbacks dismisses it.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.ai_loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        BackgroundRemoverListener listener = new BackgroundRemoverListener(this);
        // Success and failure both forward to the listener first and then close the dialog, so the
        // screen never stays stuck behind it.
        new MaskBuffer().segmentBitmap(bitmap, new BitmapResultListener() {
            @Override
            public void onBitmapUpdated(Bitmap result) {
                listener.onBitmapUpdated(result);
                loadingDialog.dismiss();
            }

            @Override
            public void showToast(String text) {
                listener.showToast(text);
                loadingDialog.dismiss();
            }
        });
    }

    /** After the rewarded ad: the automatic removal runs. */
    public void continueAfterAd() {
        // A showing dialog means a segmentation is already running, so a repeated ad callback does
        // not start a second one.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            startProcessing();
        }
    }

    void onBackgroundPicked(SingleS3DataObject item) {
        // A null from the LiveData is ignored.
        if (item == null) {
            return;
        }
        // For example, a type 0 item, or any item once pro is bought, is shown at once. A type 1
        // item without pro is shown only after the rewarded ad. A type 2 item without pro opens
        // the subscription screen and is not applied.
        if (item.getType() == 0 || CodecLogger.isProPurchased()) {
            showS3Object(item);
        } else if (item.getType() == 1) {
            AdsHelper.showRewardedAdForActivity(this, new RunnableListener(() -> showS3Object(item), 1));
        } else {
            startActivity(new Intent(this, UpdatedSubscriptionActivity.class));
        }
    }

    /** Puts the chosen background behind the picture. */
    public void showS3Object(SingleS3DataObject item) {
        // BackgroundBitmapTarget receives the loaded bitmap and puts it behind the picture.
        Glide.with(this).asBitmap().load(item.getPath()).into(new BackgroundBitmapTarget(this));
        // The sheet may never have been opened, which is why it is checked before dismissing.
        if (stickersBottomSheet != null) {
            stickersBottomSheet.dismiss();
        }
    }

    /** Saves the edited picture and opens the result screen with it. */
    public void saveBitmap(Bitmap bitmap) {
        String path = ImageFileUtils.getInstance().saveBitmap(this, bitmap);
        // A null path means the file was not written, so the user stays here with the edit intact.
        if (path == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.something_went_wrong));
            return;
        }
        Intent intent = new Intent(this, ResultActivity.class);
        // isEdit true marks the picture as coming from an editor. The watermark screen sends
        // false.
        intent.putExtra("key", 1);
        intent.putExtra("isEdit", true);
        intent.putExtra("path", path);
        startActivity(intent);
        // Finishing means Back from the result screen does not return to this editor.
        finish();
    }
}
