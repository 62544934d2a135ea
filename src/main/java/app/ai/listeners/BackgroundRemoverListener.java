/*
 * Relays bitmap and rewarded-video callbacks to an AIBackgroundRemover. A new bitmap is pushed to
 * the DrawView in the remover's binding, toast requests go to AppsKitSDKUtils, and both video
 * start and video end resume the remover through continueAfterAd.
 */
package app.ai.listeners;

import android.graphics.Bitmap;

import com.example.appboilerplate.ai_module.AIBackgroundRemover;
import com.example.appboilerplate.utils.DrawView;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import ads.VideoAdListener;
import imaging.BitmapResultListener;

public final class BackgroundRemoverListener implements BitmapResultListener, VideoAdListener {

    public final AIBackgroundRemover remover;

    public BackgroundRemoverListener(AIBackgroundRemover remover) {
        this.remover = remover;
    }

    /**
     * The binding's drawView is cast to DrawView, so any other view type throws ClassCastException
     * here.
     */
    @Override
    public void onBitmapUpdated(Bitmap bitmap) {
        ((DrawView) remover.getBinding().drawView).setUpdatedBitMap(bitmap);
    }

    @Override
    public void showToast(String message) {
        AppsKitSDKUtils.makeToast(message);
    }

    /**
     * Start and end both call continueAfterAd, so if the ad reports both events the remover
     * continues twice.
     */
    @Override
    public void onVideoStart() {
        int defaultInt = AIBackgroundRemover.DEFAULT_INT;
        remover.continueAfterAd();
    }

    @Override
    public void onVideoEnd() {
        int defaultInt = AIBackgroundRemover.DEFAULT_INT;
        remover.continueAfterAd();
    }
}
