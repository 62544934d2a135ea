/*
 * Load request for a native ad. It adds a failover unit list, the FrameLayout to fill and an
 * AdCallback renderer to the three values AdLoadRequest's constructor takes.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.widget.FrameLayout;

import adevents.AdLoadRequest;
import callbacks.AdCallback;

import java.util.List;

public final class NativeAdRequest extends AdLoadRequest {
  public final List adUnitIds;
  public final FrameLayout container;
  public final AdCallback renderer;
  /** Alias of adUnitIds (the banner types). */
  public final List bannerTypes;

  public NativeAdRequest(String placementId, String adObject, List adState, List adStateTracker, FrameLayout adType, AdCallback renderer) {
    super(placementId, adObject, adState);
    // The list parameter named adStateTracker becomes the unit list, and the FrameLayout named
    // adType becomes the container.
    this.adUnitIds = adStateTracker;
    this.container = adType;
    this.renderer = renderer;
    this.bannerTypes = adStateTracker;
  }
}
