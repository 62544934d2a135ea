/*
 * Runs one of many unrelated actions chosen by an integer kind, with two untyped operands that
 * each case casts to the types it needs. Most kinds just pass both operands to a static method.
 * The rest do their work inline: video player updates (size, format, output surface, batched
 * playback info), delivering a player message, releasing an audio track, and filling a
 * subscription screen with prices and discounts. A pair of operands that does not match its kind
 * throws ClassCastException only when the task runs.
 */
package callbacks;

import android.app.ApplicationExitInfo;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.view.Surface;
import android.view.View;

import analytics.AnalyticsDispatcher;
import analytics.EventTime;
import prefs.AppPreferences;
import analytics.IndexedEvent;

import app.delegate.AudioSinkCore;
import app.logging.BillingResult;
import app.media.StringUtils;
import app.signature2.MemoizedResult;

import bandwidth.ThroughputEstimator;

import billing.BillingCallback;

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.inmobi.media.C8;
import com.inmobi.media.Ya;
import com.inmobi.media.a1_2;
import com.inmobi.media.ac_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.b6_2;
import com.inmobi.media.d2_2;
import com.inmobi.media.d9_2;
import com.inmobi.media.f5_2;
import com.inmobi.media.g6_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.h7_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.l6_2;
import com.inmobi.media.pa_2;
import com.inmobi.media.pb_2;
import com.inmobi.media.q8_2;
import com.inmobi.media.qa_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.r1_2;
import com.inmobi.media.t8_2;
import com.inmobi.media.u2_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import decoder.RendererCounters;
import decoder.ReuseEvaluation;

import items.ItemProvider;
import items.ItemReceiver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import mediautil.Diagnostics;
import mediautil.NetworkTypeObserver;

import org.json.JSONObject;

import playback.CompositeTimeline;
import playback.MediaTimeline;
import playback.PlaybackFailureException;
import playback.PlaybackInfoUpdate;
import playback.PlaybackState;
import playback.PlayerCore;
import playback.PlayerListenerBridge;
import playback.PostRunnable;
import playback.SizeChangeEvent;
import playback.SourceHolder;
import playback.TargetMessage;
import playback.TimelinePeriod;
import playback.TrackFormat;

import render.SurfaceTextureHost;

import source.DefaultAdManager;
import source.PeriodId;

import video.FrameSize;
import video.VideoEventDispatcher;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Values 0 to 28 each have a case in run; any other value, negatives included, takes the
     * default branch that hands items to a receiver.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-20 task, which records the given format on the dispatcher's player and reports
     * it when run.
     */
    public MultiTaskRunnable(VideoEventDispatcher first, TrackFormat second, ReuseEvaluation evaluation) {
        this.kind = 20;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles kind 28: flushes and then releases the track held in first, and signals the
     * MemoizedResult held in second.
     */
    private void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) first;
        final MemoizedResult outSampleRateRef = (MemoizedResult) second;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // This sits in finally so that the MemoizedResult is signalled and the pending count
            // drops even when flush or release throws.
            outSampleRateRef.signal();
            // shut the shared release executor down once no release is pending
            synchronized (AudioSinkCore.releaseLock) {
                // The count and the executor are static fields shared by every release, so they
                // are changed only while holding AudioSinkCore.releaseLock; setting the field to
                // null drops the reference to the executor that was just shut down.
                if (--AudioSinkCore.pendingReleaseCount == 0) {
                    AudioSinkCore.releaseExecutor.shutdown();
                    AudioSinkCore.releaseExecutor = null;
                }
            }
        }
    }

    @Override public final void run() {
        switch (kind) {
            // Kinds 0 to 14, 17 and 22 only cast the operands and forward them to a static method
            // in the order that method declares; kind 2, for instance, passes the Intent before
            // the Context, and kind 14 passes the View before the observer.
            case 0: Ya.a((Ya) first, (String) second); break;
            case 1: a1_2.a((a1_2) first, (ApplicationExitInfo) second); break;
            case 2: ac_2.a((Intent) first, (Context) second); break;
            case 3: b6_2.a((b6_2) first, (C8) second); break;
            case 4: d9_2.a((q8_2) first, (t8_2) second); break;
            case 5: g6_2.a((g6_2) first, (d2_2) second); break;
            case 6: com.inmobi.media.h1_2.a((Context) first, (com.inmobi.media.h1_2) second); break;
            case 7: h7_2.a((b2_2) first, (h7_2) second); break;
            case 8: l6_2.a((LinkedHashMap) first, (h6_2) second); break;
            case 9: pb_2.a((pb_2) first, (qb_2) second); break;
            case 10: qa_2.a((Function1) first, (pa_2) second); break;
            case 11: r1_2.b((com.inmobi.media.k_2) first, (String) second); break;
            case 12: u2_2.a((i2_2) first, (f5_2) second); break;
            case 13: InMobiSdk.c((SdkInitializationListener) first, (String) second); break;
            case 14: MetadataViewObserver.a((View) first, (MetadataViewObserver) second); break;
            case 15: {
                ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                break;
            }
            case 16: {
                // Reads the current network type from the observer in first and pushes it to the
                // throughput estimator in second.
                int code = ((NetworkTypeObserver) first).getNetworkType();
                ((ThroughputEstimator) second).onNetworkTypeChanged(code);
                break;
            }
            case 17: VungleBannerAdapter.a((JSONObject) first, (VungleBannerAdapter) second); break;
            case 18: {
                final VideoEventDispatcher self = (VideoEventDispatcher) first;
                // getClass throws NullPointerException on a null dispatcher, so a missing operand
                // fails here before any player state changes.
                self.getClass();
                PlayerCore player = self.listener.player;
                // The size is stored on the player first, and the same FrameSize is then wrapped
                // in the SizeChangeEvent sent to listeners with code 25.
                player.videoSize = (FrameSize) second;
                SizeChangeEvent run = new SizeChangeEvent(player.videoSize);
                player.listeners.send(25, run);
                break;
            }
            case 19: {
                final VideoEventDispatcher self = (VideoEventDispatcher) first;
                final RendererCounters conditionVariable = (RendererCounters) second;
                self.getClass();
                // The empty block acquires and releases the counters' monitor, so it waits for any
                // thread still holding it and, under the Java memory model, sees the writes that
                // thread made inside it before the event is built.
                synchronized (conditionVariable) {}
                PlayerListenerBridge listener = self.listener;
                PlayerCore player = listener.player;
                AnalyticsDispatcher eventDispatcher = player.analytics;
                EventTime events = eventDispatcher.eventTime((DefaultAdManager) eventDispatcher.periodQueue.playingPeriod);
                eventDispatcher.dispatch(events, 1020, new com.google.firebase.remoteconfig.internal.d_2(events, conditionVariable, 20));
                // The format is cleared only after the event carrying the counters has been
                // dispatched.
                player.videoFormat = null;
                break;
            }
            case 20: {
                final VideoEventDispatcher self = (VideoEventDispatcher) first;
                self.getClass();
                PlayerListenerBridge listener = self.listener;
                TrackFormat format = (TrackFormat) second;
                PlayerCore player = listener.player;
                // The format is stored before the event is dispatched, the reverse of kind 19,
                // which clears the format afterwards.
                player.videoFormat = format;
                AnalyticsDispatcher eventDispatcher = player.analytics;
                EventTime events = eventDispatcher.readingEventTime();
                eventDispatcher.dispatch(events, 1017, new IndexedEvent(9));
                break;
            }
            case 21: {
                SurfaceTextureHost self = (SurfaceTextureHost) first;
                // The old texture and surface are kept in locals so they can be released after
                // every listener's player has moved to the new surface.
                SurfaceTexture oldTexture = self.surfaceTexture;
                Surface oldSurface = self.surface;
                SurfaceTexture newTexture = (SurfaceTexture) second;
                Surface newSurface = new Surface(newTexture);
                self.surfaceTexture = newTexture;
                self.surface = newSurface;
                Iterator iterator = self.listeners.iterator();
                while (iterator.hasNext()) {
                    PlayerListenerBridge listener = (PlayerListenerBridge) iterator.next();
                    // Each registered player is pointed at the new Surface; the old objects are
                    // released only after this loop, so no player is switched away from a surface
                    // that has already been released.
                    listener.player.setOutputSurface(newSurface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 22: LevelPlayNativeAd.e((LevelPlayNativeAd) first, (IronSourceError) second); break;
            case 23: {
                PlayerCore player = (PlayerCore) first;
                PlaybackInfoUpdate mediaSourceList = (PlaybackInfoUpdate) second;
                // Acknowledgements arrive in batches: each update subtracts its count and saves
                // its discontinuity and play-when-ready reasons, but the rest of this case runs
                // only once the count reaches zero. With 2 pending, an update carrying 1 leaves 1
                // and returns early, keeping the saved fields for the next update.
                player.pendingOperationAcks -= mediaSourceList.operationAcks;
                if (mediaSourceList.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = mediaSourceList.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (mediaSourceList.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = mediaSourceList.playWhenReadyChangeReason;
                }
                if (player.pendingOperationAcks != 0) {
                    break;
                }
                MediaTimeline timeline = mediaSourceList.playbackInfo.timeline;
                // Moving from a non-empty timeline to an empty one resets the masked window index
                // to -1 and its position to 0.
                if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                    player.maskingWindowIndex = -1;
                    player.maskingWindowPositionMs = 0L;
                }
                if (!timeline.isEmpty()) {
                    // A non-empty timeline is cast to CompositeTimeline, and its children must
                    // match the source holders one to one so that child i can be stored on holder
                    // i.
                    List timelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                    Diagnostics.checkState(timelines.size() == player.sourceHolders.size());
                    for (int i = 0; i < timelines.size(); ++i) {
                        ((SourceHolder) player.sourceHolders.get(i)).timeline = (MediaTimeline) timelines.get(i);
                    }
                }
                // marks an unset position
                long _positionDiscontinuityPositionMs = -9223372036854775807L;
                boolean _hasPositionDiscontinuity = false;
                if (player.pendingDiscontinuity) {
                    // No discontinuity is reported when the update stays on the same period and
                    // its requested position equals the player's current start position; any other
                    // case counts as a discontinuity.
                    boolean isIdenticalPeriod = mediaSourceList.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                            && mediaSourceList.playbackInfo.requestedPositionUs == player.playbackInfo.startPositionUs;
                    _hasPositionDiscontinuity = !isIdenticalPeriod;
                    if (_hasPositionDiscontinuity) {
                        if (!timeline.isEmpty() && !mediaSourceList.playbackInfo.periodId.isAd()) {
                            PlaybackState info = mediaSourceList.playbackInfo;
                            PeriodId periodId = info.periodId;
                            long requestedPositionUs = info.requestedPositionUs;
                            Object periodUid = periodId.periodUid;
                            TimelinePeriod period = player.period;
                            timeline.getPeriodByUid(periodUid, period);
                            // The position is the requested position plus the period's
                            // positionInWindowUs, which getPeriodByUid writes into the reused
                            // player.period; for example, 3,000,000 plus 1,000,000 gives
                            // 4,000,000. Ad periods and empty timelines use the requested position
                            // unchanged.
                            _positionDiscontinuityPositionMs = requestedPositionUs + period.positionInWindowUs;
                        } else {
                            _positionDiscontinuityPositionMs = mediaSourceList.playbackInfo.requestedPositionUs;
                        }
                    }
                }
                // Cleared before the update is applied, so the next batch of acknowledgements
                // starts without a pending discontinuity.
                player.pendingDiscontinuity = false;
                player.updatePlaybackInfo(mediaSourceList.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, _hasPositionDiscontinuity, player.pendingDiscontinuityReason, _positionDiscontinuityPositionMs, -1, false);
                break;
            }
            case 24: {
                PostRunnable self = (PostRunnable) first;
                TargetMessage message = (TargetMessage) second;
                self.getClass();
                try {
                    // Waits for any thread holding the message's monitor before the message is
                    // delivered on this thread.
                    synchronized (message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // This is in finally, so the message is marked processed whether the
                        // handler returns or throws.
                        message.markAsProcessed(true);
                    }
                } catch (PlaybackFailureException e) {
                    Diagnostics.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // The failure is logged and then rethrown wrapped in a RuntimeException, which
                    // run is allowed to throw.
                    throw new RuntimeException(e);
                }
                break;
            }
            case 25: {
                int responseCode = ((BillingResult) second).responseCode;
                ((BillingCallback) first).getClass();
                break;
            }
            case 26: {
                // The chain of owners runs from first's BillingCallback to another BillingCallback
                // and then to the activity; second maps each product id to the list given to
                // createPackageModel.
                BillingCallback goProHolder = (BillingCallback) ((BillingCallback) first).owner;
                UpdatedSubscriptionActivity activity = (UpdatedSubscriptionActivity) goProHolder.owner;
                activity.purchaseIds.add(UpdatedSubscriptionActivity.createPackageModel(activity, "pro_content_weekly", "Weekly Pro", (List) ((HashMap) second).get("pro_content_weekly"), "per week"));
                activity.purchaseIds.add(UpdatedSubscriptionActivity.createPackageModel((UpdatedSubscriptionActivity) goProHolder.owner, "pro_content_yearly", "Yearly Pro", (List) ((HashMap) second).get("pro_content_yearly"), "per year"));
                activity.purchaseIds.add(UpdatedSubscriptionActivity.createPackageModel((UpdatedSubscriptionActivity) goProHolder.owner, "pro_content_subscription", "Monthly Pro", (List) ((HashMap) second).get("pro_content_subscription"), "per month"));
                List<SubscriptionPackageModel> models = activity.purchaseIds;
                if (models != null && !models.isEmpty()) {
                    for (SubscriptionPackageModel model : models) {
                        // Stays "0" for the weekly entry, whose id matches neither branch below,
                        // and for any entry whose prices fail to parse.
                        String price = "0";
                        try {
                            // The reference is the first entry's price with everything except
                            // digits and dots removed, so "$1.99" becomes 1.99; an empty or
                            // malformed result throws NumberFormatException, which the catch below
                            // absorbs.
                            double weeklyPrice = Float.parseFloat(models.get(0).price.replaceAll("[^0-9.]", ""));
                            String packageId = model.id;
                            String x = model.price.replaceAll("[^0-9.]", "");
                            x = x == null || x.isEmpty() ? "0" : x;
                            float finalPrice = Float.parseFloat(x);
                            if (packageId.equals("pro_content_subscription")) {
                                // The discount is the percent saved against paying the weekly
                                // price every period, cut to an int: a weekly price of 1.99 gives
                                // 7.96 a month, so a 5.99 monthly plan yields (7.96-5.99)/7.96*100
                                // ≈ 24.7, shown as 24. A price above the reference gives a
                                // negative number.
                                double monthPrice = weeklyPrice * 4;
                                price = ((int) ((monthPrice - finalPrice) / monthPrice * 100)) + "";
                            } else if (packageId.equals("pro_content_yearly")) {
                                double yearPrice = weeklyPrice * 52;
                                // Same formula over 52 weeks: 1.99 * 52 = 103.48, so a 49.99
                                // yearly plan gives about 51.7, shown as 51.
                                price = ((int) ((yearPrice - finalPrice) / yearPrice * 100)) + "";
                            }
                        } catch (Exception e) {
                            // a price that can't be parsed keeps the default discount
                        }

                        StringBuilder stringBuilder = new StringBuilder();

                        model.discount = StringUtils.appendPair(price, "% Discount", stringBuilder);
                    }
                }
                // Reads entries 0 to 2, which exist because three entries were just added: entry 0
                // supplies only a price, while entries 1 and 2 each supply a price and a discount.
                activity.binding.priceText.setText(((SubscriptionPackageModel) activity.purchaseIds.get(0)).price);
                activity.binding.countText.setText(((SubscriptionPackageModel) activity.purchaseIds.get(1)).price);
                activity.binding.ratingText.setText(((SubscriptionPackageModel) activity.purchaseIds.get(1)).discount);
                activity.binding.subtitleText.setText(((SubscriptionPackageModel) activity.purchaseIds.get(2)).price);
                activity.binding.titleText.setText(((SubscriptionPackageModel) activity.purchaseIds.get(2)).discount);
                break;
            }
            case 27: {
                final VideoEventDispatcher self = (VideoEventDispatcher) first;
                final RendererCounters conditionVariable = (RendererCounters) second;
                self.getClass();
                // Same wait on the counters' monitor as kind 19, after which event 1013 is
                // dispatched without touching the player's format.
                synchronized (conditionVariable) {}
                PlayerListenerBridge listener = self.listener;
                AnalyticsDispatcher eventDispatcher = listener.player.analytics;
                EventTime events = eventDispatcher.eventTime((DefaultAdManager) eventDispatcher.periodQueue.playingPeriod);
                eventDispatcher.dispatch(events, 1013, new IndexedEvent(14));
                break;
            }
            case 28: releaseAudioTrack(); break;
            // The operands are reversed here: first is the ItemProvider whose state.items are
            // passed to the ItemReceiver held in second.
            default: ItemReceiver.receiveItems((ItemReceiver) second, ((ItemProvider) first).state.items); break;
        }
    }
}
