package com.example.appboilerplate.ai_module;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.ActionClickListener;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.utils.AppUtils;

import ads.VideoAdListener;
import app.ai.listeners.CallbackRunnable;
import app.ai.listeners.WaterMarkClickListener;
import app.ui.binding.WatchRewardedAdDialogBinding;

/**
 * Before saving a sticker picture without pro: save it with the watermark (extra "with_water_mark"), or watch
 * a rewarded ad to save it without (extra "without_water_mark"). Either way ResultActivity opens with the
 * chosen file.
 */
public class AIWaterMarkActivity extends AdBaseActivity implements VideoAdListener {
    public static final boolean DEFAULT_FLAG_VALUE = false;

    @Override
    public int getScreenId() {
        return 20;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_water_mark);
        Glide.with(this).load(getIntent().getStringExtra("with_water_mark")).into((ImageView) findViewById(R.id.preview));
        findViewById(R.id.save_with_watermark).setOnClickListener(
                new WaterMarkClickListener(this, WaterMarkClickListener.SAVE_WITH_WATERMARK));
        findViewById(R.id.save_without_watermark).setOnClickListener(
                new WaterMarkClickListener(this, WaterMarkClickListener.SAVE_WITHOUT_WATERMARK));
        findViewById(R.id.back).setOnClickListener(new WaterMarkClickListener(this, WaterMarkClickListener.BACK));
    }

    /** Opens the result screen with the file named by the extra (with or without the watermark). */
    public void saveImage(String extraKey) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("key", 1);
        intent.putExtra("isEdit", false);
        intent.putExtra("path", getIntent().getStringExtra(extraKey));
        startActivity(intent);
        finish();
    }

    public void saveAndFinish() {
        saveImage("with_water_mark");
    }

    /** Leaving asks whether to keep the picture (with the watermark) first. */
    @Override
    public void onBackPressed() {
        WatchRewardedAdDialogBinding dialogBinding = WatchRewardedAdDialogBinding.inflate(getLayoutInflater());
        ((TextView) dialogBinding.getRoot().findViewById(R.id.title)).setText(R.string.save_before_leaving);
        AlertDialog dialog = AppUtils.showBindingDialog(this, dialogBinding, dialogBinding.noButton);
        dialogBinding.yesButton.setOnClickListener(v -> new CallbackRunnable(1, dialog, this).run());
        dialogBinding.noButton.setOnClickListener(new ActionClickListener(dialog, this));
    }

    /** No ad to watch (the no-ad answer): the picture without the watermark is kept, as the reward would. */
    @Override
    public void onVideoStart() {
        saveImage("without_water_mark");
    }

    /** The rewarded ad was watched: the picture without the watermark is kept. */
    @Override
    public void onVideoEnd() {
        saveImage("without_water_mark");
    }
}
