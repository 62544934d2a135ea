/*
 * Receives the NativeAd from a load started by NativeAdManager.loadNative and decides where it
 * goes. It reads the mediation source name and hands it to the paired NativeAdListener, so that
 * listener's click reports carry it. It then attaches a paid-event handler keyed by the first unit
 * id and the request key. With a container, the ad is drawn at once and a replacement may be
 * preloaded. Without a container, the ad is stored in the manager's state as LOADED so that a
 * later tryShowLoaded can use it.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.dorberia.pentabitessentials.ads_manager.AdInfo2;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import callbacks.AdCallback;
import adstate.AdState;
import app.ui.CallbackHandler;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager loader;
    /**
     * Fixed at construction as ids[0], so an empty list throws there; every state update and the
     * paid-event handler below use this id.
     */
    public final String primaryId;
    public final String requestKey;
    public final List<String> ids;
    public final NativeAdListener listener;

    public final FrameLayout container;
    public final Context context;
    public final AdCallback callback;
    public final Integer layoutId;
    /**
     * When true, drawing into a container never starts a replacement preload.
     */
    public final boolean noReload;

    public NativeAdLoadListener(
            NativeAdManager loader,
            List<String> ids,
            NativeAdListener listener,
            String requestKey,
            FrameLayout container,
            Context context,
            AdCallback callback,
            Integer layoutId,
            boolean noReload) {

        this.loader = loader;
        this.ids = ids;
        this.listener = listener;
        this.requestKey = requestKey;
        this.container = container;
        this.context = context;
        this.callback = callback;
        this.layoutId = layoutId;
        this.noReload = noReload;

        this.primaryId = ids.get(0);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        // Stays null if any getter in the chain fails, and that null is still written to the
        // listener.
        String adSourceName = null;
        try {
            adSourceName = nativeAd.getResponseInfo()
                    .getLoadedAdapterResponseInfo()
                    .getAdSourceName();
        } catch (Exception e) {
            com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag("Error in getting Native AdSource as : ", e, AnalyticsLogger.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }

        // The listener is the same instance that loadNative registered as the AdListener, so its
        // later click reports use this source.
        listener.adSourceName = adSourceName;

        nativeAd.setOnPaidEventListener(
                new CallbackHandler(
                        9,
                        nativeAd,
                        primaryId,
                        adSourceName,
                        requestKey
                )
        );

        if (container != null) {

            loader.populateView(
                    (Activity) context,
                    nativeAd,
                    container,
                    callback,
                    layoutId
            );

            // The state map is read directly by unit id; with no entry, with post-loading off, or
            // with noReload set, nothing is preloaded. The preload passes a single id, so the
            // replacement has no fallbacks.
            AdInfo2 info = (AdInfo2) ((HashMap) loader.adStates).get(primaryId);

            if (info != null && info.isPostLoadingEnabled && !noReload) {
                loader.preload(
                        context,
                        Collections.singletonList(primaryId),
                        requestKey,
                        false
                );
            }

        } else {
            // Nothing is shown; the ad object is kept with state LOADED, which is exactly what
            // tryShowLoaded looks for (a non-null adObject).
            loader.updateAdStateWithAd(
                    primaryId,
                    AdState.LOADED,
                    nativeAd
            );
        }
    }
}
