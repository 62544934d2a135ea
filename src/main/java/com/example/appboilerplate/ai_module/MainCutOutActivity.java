package com.example.appboilerplate.ai_module;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorberia.pentabitessentials.ads_manager.ActionClickListener;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.model.SingleS3DataObject;
import com.example.appboilerplate.utils.DrawView;
import com.example.appboilerplate.utils.EditMode;
import com.example.appboilerplate.utils.ImageFileUtils;

import app.ai.listeners.CutOutListener;
import app.ai.listeners.CutOutSeekListener;
import app.ai.listeners.CutOutToolClickListener;
import app.ai.listeners.DismissDialogTask;
import app.ai.listeners.ToolbarClickListener;
import app.listeners.StickerListener;
import androidx.lifecycle.ViewModelProvider;

import app.segmentation.MaskBuffer;
import app.ui.LiveDataObserver;
import viewmodel.FontViewModel;
import app.ui.StickerSheetFragment;
import imaging.BitmapResultListener;

/**
 * Cut-out editor: cuts the person out of the picked photo (extra "path"; pen remover = automatic segmentation,
 * eraser = by hand), puts a background behind it and saves the result (ToolbarClickListener), which then opens
 * the sticker editor (AIStickerActivity; then the text editor, the watermark choice and ResultActivity).
 */
public class MainCutOutActivity extends AdBaseActivity implements StickerListener {
    public static int defaultIndex;
    public static final int DEFAULT_INDEX = 0;
    public static final boolean DEFAULT_FLAG_VALUE = false;

    public DrawView drawView;
    /** The same view as drawView, for callers waiting until it has its size. */
    public DrawView drawingView;
    /** The view the loaded photo is put into (drawView). */
    public View imageHolder;
    /** Shows the chosen background behind drawView. */
    public ImageView backgroundImage;
    public View previewLayout;
    public View topControls;
    public View bottomControls;
    public View strokeControls;
    public View distanceControls;
    public View manualClearPanel;
    public View manualClearBar;
    public FrameLayout loadingShimmer;
    public ImageView eraserButton;
    public ImageView penRemoverButton;
    public ImageView backgroundChangeButton;
    public View backgroundButton;
    public TextView eraserText;
    public TextView penRemoverText;
    public TextView backgroundChangeText;
    public TextView eraserLabel;
    public TextView penLabel;
    public TextView backgroundLabel;
    public Drawable currentDrawable;
    public boolean backgroundChangeSelected;
    public StickerSheetFragment stickerSheet;
    public Dialog loadingDialog;
    public int screen;
    public int screenSource;
    public int cutOutType;

    @Override
    public int getScreenId() {
        return 15;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cut_out);
        screen = getScreenId();
        screenSource = getScreenId();
        cutOutType = getScreenId();

        drawView = findViewById(R.id.draw_view);
        drawingView = drawView;
        imageHolder = drawView;
        backgroundImage = findViewById(R.id.background_image);
        previewLayout = findViewById(R.id.preview_layout);
        topControls = findViewById(R.id.top_controls);
        bottomControls = findViewById(R.id.bottom_controls);
        strokeControls = findViewById(R.id.pointer_setting);
        distanceControls = findViewById(R.id.manual_clear_settings_layout);
        manualClearPanel = strokeControls;
        manualClearBar = distanceControls;
        loadingShimmer = findViewById(R.id.animation_container);
        eraserButton = findViewById(R.id.eraser_button);
        penRemoverButton = findViewById(R.id.pen_remover_button);
        backgroundChangeButton = findViewById(R.id.background_change_button);
        backgroundButton = backgroundChangeButton;
        eraserText = findViewById(R.id.eraser_text);
        penRemoverText = findViewById(R.id.pen_remover_text);
        backgroundChangeText = findViewById(R.id.background_change_text);
        eraserLabel = eraserText;
        penLabel = penRemoverText;
        backgroundLabel = backgroundChangeText;
        // The save captures the preview's drawing cache.
        previewLayout.setDrawingCacheEnabled(true);
        drawView.actionButton = penRemoverButton;
        drawView.progressView = loadingShimmer;

        findViewById(R.id.undo).setOnClickListener(new ToolbarClickListener(this, 0));
        findViewById(R.id.redo).setOnClickListener(new ToolbarClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new ToolbarClickListener(this, 2));
        findViewById(R.id.save).setOnClickListener(new ToolbarClickListener(this, 3));
        penRemoverButton.setOnClickListener(new CutOutToolClickListener(this, penRemoverButton, eraserButton, 0));
        backgroundChangeButton.setOnClickListener(new CutOutToolClickListener(this, penRemoverButton, eraserButton, 1));
        eraserButton.setOnClickListener(new ActionClickListener(this, eraserButton, penRemoverButton,
                findViewById(R.id.manual_remove), (LinearLayout) findViewById(R.id.auto_remove), 1));
        ((SeekBar) findViewById(R.id.stroke_seek_bar)).setOnSeekBarChangeListener(new CutOutSeekListener(this, 0));
        ((SeekBar) findViewById(R.id.distance_seek_bar)).setOnSeekBarChangeListener(new CutOutSeekListener(this, 1));

        // A background picked in the backgrounds sheet (the activity's FontViewModel) is shown or gated here.
        new ViewModelProvider(this).get(FontViewModel.class).selectedSticker.observe(this, new LiveDataObserver(this, 4));

        String path = getIntent().getStringExtra("path");
        AppsKitSDKUtils.setVisibility(true, loadingShimmer);
        Glide.with(this).asBitmap().load(path).into(new CutOutBitmapCallback(this));
    }

    /** After the intro: the eraser is the tool in hand. */
    public void onIntroShown() {
        drawView.setAction(EditMode.MANUAL_CLEAR);
    }

    /** Every tool back to its plain look, panels hidden, touches only zoom. */
    public void resetTools() {
        drawView.setAction(EditMode.ZOOM);
        manualClearPanel.setVisibility(View.GONE);
        manualClearBar.setVisibility(View.GONE);
        findViewById(R.id.manual_remove).setActivated(false); // the eraser can be taken up again
        backgroundChangeSelected = false;
    }

    /** Shows the panels of the tool now active. */
    public void refreshTools() {
        boolean manual = drawView.getAction() == EditMode.MANUAL_CLEAR || drawView.getAction() == EditMode.REPAIR;
        manualClearPanel.setVisibility(manual ? View.VISIBLE : View.GONE);
        manualClearBar.setVisibility(manual ? View.VISIBLE : View.GONE);
    }

    /** Automatic cut-out: segments the current image and puts the result into drawView. */
    public void startProcessing() {
        Bitmap bitmap = drawView.bitmap;
        if (bitmap == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.something_went_wrong));
            return;
        }
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.ai_loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        CutOutListener listener = new CutOutListener(this);
        new MaskBuffer().segmentBitmap(bitmap, new BitmapResultListener() {
            @Override
            public void onBitmapUpdated(Bitmap result) {
                listener.onBitmapUpdated(result);
                new DismissDialogTask(MainCutOutActivity.this, 0).run();
            }

            @Override
            public void showToast(String text) {
                listener.showToast(text);
                new DismissDialogTask(MainCutOutActivity.this, 0).run();
            }
        });
    }

    /** After the rewarded ad: the automatic cut-out runs. */
    public void continueAfterAd() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            startProcessing();
        }
    }

    /** Puts the chosen background behind the cut-out. */
    public void showS3Object(SingleS3DataObject item) {
        backgroundChangeSelected = true;
        Glide.with(this).load(item.getPath()).into(backgroundImage);
        closeStickerSheet();
    }

    public void closeStickerSheet() {
        if (stickerSheet != null) {
            stickerSheet.dismiss();
        }
    }

    /** Saves the edited picture and opens the sticker editor with it (its Next leads on to the text editor and the result). */
    public void saveBitmap(Bitmap bitmap) {
        AppsKitSDKUtils.setVisibility(false, loadingShimmer);
        topControls.setVisibility(View.VISIBLE);
        bottomControls.setVisibility(View.VISIBLE);
        String path = ImageFileUtils.getInstance().saveBitmap(this, bitmap);
        if (path == null) {
            AppsKitSDKUtils.makeToast(getString(R.string.something_went_wrong));
            return;
        }
        Intent intent = new Intent(this, AIStickerActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
        finish();
    }
}
