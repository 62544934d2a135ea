/*
 * Image-load callback for a FeaturePromotionBottomSheet. On failure it hands a runnable built from
 * this listener to AppsKitSDKThreadHandler to run on the UI thread. On success it sets the sheet's
 * adActionTaken flag, then tells the sheet's listener, if any, that an ad loaded.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.graphics.drawable.Drawable;

import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;
import ads.AdEventListener;
import imageengine.DecodeLock;
import imagerequest.ImageLoadListener;
import imagetransition.Transition;

public final class BannerLoadListener implements ImageLoadListener {
  public final FeaturePromotionBottomSheet holder;

  public BannerLoadListener(FeaturePromotionBottomSheet holder) {
    this.holder = holder;
  }

  @Override
  public void onLoadFailed(DecodeLock drawable) {
    AppsKitSDKThreadHandler.getInstance().runOnUIThread(new com.facebook.appevents.cloudbridge.b_2(this, 16));
  }

  @Override
  public void onResourceReady(Object resource, Object model, Transition dataSource) {
    Drawable it = (Drawable) resource;
    // Mark the ad action as taken and notify the listener
    this.holder.adActionTaken = true;
    AdEventListener listener = this.holder.listener;
    if (listener != null) {
      listener.onAdLoaded();
    }
  }
}
