/*
 * Does the same relay as BackgroundRemoverListener, but for MainCutOutActivity. Updated bitmaps go
 * to the activity's drawView, toasts go to AppsKitSDKUtils, and either video event resumes the
 * activity through continueAfterAd. DialogClickListener creates it when showing a rewarded ad.
 */
package app.ai.listeners;

import android.graphics.Bitmap;

import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import ads.VideoAdListener;
import imaging.BitmapResultListener;

public final class CutOutListener implements VideoAdListener, BitmapResultListener {
    public final MainCutOutActivity activity;

    public CutOutListener(MainCutOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapUpdated(Bitmap bitmap) {
        this.activity.drawView.setUpdatedBitMap(bitmap);
    }

    @Override
    public void showToast(String text) {
        AppsKitSDKUtils.makeToast(text);
    }

    /**
     * Both video end and video start resume the activity, so continueAfterAd runs once per event
     * the ad reports.
     */
    @Override
    public void onVideoEnd() {
        int defaultIndex = MainCutOutActivity.DEFAULT_INDEX;
        this.activity.continueAfterAd();
    }

    @Override
    public void onVideoStart() {
        int defaultIndex = MainCutOutActivity.DEFAULT_INDEX;
        this.activity.continueAfterAd();
    }
}
