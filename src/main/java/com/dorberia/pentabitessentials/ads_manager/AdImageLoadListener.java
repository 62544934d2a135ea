/*
 * Image-load callback tied to one alert dialog and its title and message. A failed load posts a
 * DispatchRunnable carrying those three values to a Handler on the main looper, so that work runs
 * on the UI thread whichever thread reported the failure. A successful load ignores the image and
 * only tells AdsManager's pending interstitial callback, if one is set, that an ad loaded.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.example.appboilerplate.activities.DispatchRunnable;
import ads.AdEventListener;
import imageengine.DecodeLock;
import imagerequest.ImageLoadListener;
import imagetransition.Transition;

/**
 * Image load listener that reports failures to the dialog on the main thread.
 */
public final class AdImageLoadListener implements ImageLoadListener {
  public final String title;
  public final String message;
  public final AlertDialog dialog;

  public AdImageLoadListener(String title, String message, AlertDialog dialog) {
    this.title = title;
    this.message = message;
    this.dialog = dialog;
  }

  @Override
  public void onLoadFailed(DecodeLock errorDrawable) {
    Handler handler = new Handler(Looper.getMainLooper());
    var message = this.message;
    var dialog = this.dialog;
    var title = this.title;
    handler.post(new DispatchRunnable(title, message, dialog, 22));
  }

  @Override
  public void onResourceReady(Object resource, Object model, Transition dataSource) {
    Drawable it = (Drawable) resource;
    // Notify the pending interstitial callback, if any
    AdEventListener interstitialListener = AdsManager.getInstance().pendingInterstitialCallback;
    if (interstitialListener != null) {
      interstitialListener.onAdLoaded();
    }
  }
}
