/*
 * Gathers many unrelated callbacks in one class, and the int given to the constructor picks the
 * behaviour of the methods that switch on it. The static analytics builders all end in
 * buildFullAdBundle, which turns int codes into fixed strings and drops null fields.
 * openProductLink drives the ad-click path: it opens a link and, only on success, sends the
 * leave-application, click and session-event notices for the same session id through the ad SDK's
 * stored maps. The class also supplies sticker drag handling, video credit counting, MediaCodec
 * creation, pooled objects, page transforms, a scheduler configuration and message-handler
 * registration.
 */
package analytics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.adcolony.sdk.b4_2;
import com.adcolony.sdk.f1_2;
import com.adcolony.sdk.j1;
import com.adcolony.sdk.o1_2;
import com.adcolony.sdk.u3_2;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.notification_manager.NotificationConfig;
import com.xiaopo.flying.sticker.StickerView;

import adbridge.AdController;
import ads.RewardedAdListener;
import ads.VideoAdListener;
import bitmap.BitmapPool;
import cache.DigestUpdater;
import clock.ElapsedTimeProvider;
import codec.AdLoadRequest;
import hashing.MessageDigestWrapper;
import mediacodec.MediaCodecAdapter;
import mediacodec.MediaCodecAdapterConfig;
import mediacodec.MediaCodecAdapterFactory;
import pool.factory.ItemConsumer;
import pool.factory.ObjectFactory;
import pooling.PoolEntry;
import rewards.AdRewardListener;
import scheduling.PriorityPolicy;
import scheduling.SchedulerConfig;
import scheduling.SchedulerFlag;
import sticker.StickerTouchListener;
import supplier.ConfigSupplier;
import target.BitmapTarget;
import tracing.TraceHelper;
import transport.Priority;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdsSdkHelper implements ItemConsumer, Lifecycle, pager.PageTransform, VideoAdListener, RewardedAdListener, StickerTouchListener, AdRewardListener, ObjectFactory, MediaCodecAdapterFactory, DigestUpdater, BitmapTarget, ConfigSupplier, ElapsedTimeProvider {
    public static AdsSdkHelper instance;
    /**
     * Created on the first call to getDefaultInstance with type 9 and reused after that.
     */
    public static AdsSdkHelper defaultInstance;
    /**
     * Set once in the constructor. create() treats only 15 specially and transformPage only 20 to
     * 26; every other value takes their default branch.
     */
    public final int type;

    @Override
    public void onAdClicked() {

        switch (this.type){

        }
    }

    @Override
    public void onAdDismissed() {

        switch (this.type){
        }
    }

    @Override
    public void onAdFailedToShow() {

        switch (this.type){

        }
    }

    @Override
    public void onAdImpression() {

        switch (this.type){

        }
    }

    @Override
    public void onAdRewarded() {
        switch (this.type) {

        }
    }

    @Override
    public void onAdClosed() {
        switch (this.type) {

        }
    }
    @Override
    public void onAdLoadedNative() {
        switch (this.type) {

        }
    }

    public AdsSdkHelper(int i) {
        this.type = i;
    }

    /**
     * Fixes adType 1 and eventType 2, so the bundle always has AdType advertising and EventType
     * impression and no AppToPromote; the primitive revenue is boxed, so Revenue is always
     * present.
     */
    public static Bundle buildImpressionBundle(String placeholderName, int adFormat, String adSource,
                                               String adPlatform, String adUnitName, String currency,
                                               double revenue) {
        return buildFullAdBundle(1, placeholderName, 2, adFormat, adSource, adPlatform, adUnitName,
                currency, revenue, null);
    }

    /**
     * Turns three int codes into fixed strings and copies the optional text fields with every
     * double quote removed. Null fields and a null revenue leave their key out rather than storing
     * an empty value. Any code outside its listed range throws NullPointerException before the
     * bundle is returned; for example adFormat 6 fails even when the other two codes are valid.
     */
    public static Bundle buildFullAdBundle(int adType, String placeholderName, int eventType, int adFormat,
                                           String adSource, String adPlatform, String adUnitName,
                                           String currency, Double revenue, String appToPromote) {
        Bundle bundle = new Bundle();
        String adTypeStr;
        switch (adType) {
            case 1:
                adTypeStr = "advertising";
                break;
            case 2:
                adTypeStr = "cross_promotion";
                break;
            case 3:
                adTypeStr = "feature_promotion";
                break;
            default:
                throw new NullPointerException();
        }
        bundle.putString("AdType", adTypeStr);

        // Every text field loses its double-quote characters, so a name sent with surrounding
        // quotes is stored without them.
        if (placeholderName != null)
            bundle.putString("PlaceholderName", placeholderName.replace("\"", ""));

        String eventTypeStr;
        // EventType codes run from 1 to 5. buildImpressionBundle and both buildRevenueBundle
        // overloads always pass 2.
        switch (eventType) {
            case 1:
                eventTypeStr = "request";
                break;
            case 2:
                eventTypeStr = "impression";
                break;
            case 3:
                eventTypeStr = "click";
                break;
            case 4:
                eventTypeStr = "failed_to_load";
                break;
            case 5:
                eventTypeStr = "failed_to_show";
                break;
            default:
                throw new NullPointerException();
        }
        bundle.putString("EventType", eventTypeStr);

        String adFormatStr;
        // Every wrapper passes the caller's format code through unchanged, so a bad code from any
        // of them throws here.
        switch (adFormat) {
            case 1:
                adFormatStr = "banner";
                break;
            case 2:
                adFormatStr = "interstitial";
                break;
            case 3:
                adFormatStr = "rewarded";
                break;
            case 4:
                adFormatStr = "appopen";
                break;
            case 5:
                adFormatStr = "native_ad";
                break;
            default:
                throw new NullPointerException();
        }
        bundle.putString("AdFormat", adFormatStr);

        if (adSource != null)
            bundle.putString("AdSource", adSource.replace("\"", ""));
        if (adPlatform != null)
            bundle.putString("AdPlatform", adPlatform.replace("\"", ""));
        if (adUnitName != null)
            bundle.putString("AdUnitName", adUnitName.replace("\"", ""));
        if (appToPromote != null)
            bundle.putString("AppToPromote", appToPromote.replace("\"", ""));
        if (currency != null)
            bundle.putString("Currency", currency.replace("\"", ""));

        // Revenue is boxed so that a caller with no value can pass null and omit the key; the
        // String overload of buildRevenueBundle relies on this when parsing fails.
        if (revenue != null)
            bundle.putDouble("Revenue", revenue);

        return bundle;
    }

    /**
     * Builds e_<sessionId>_<prefix>_<eventName>, logs it at INFO and returns the same string built
     * a second time. For example, sessionId 3 with prefix "ad" and eventName "open" gives
     * e_3_ad_open.
     */
    public static String buildEventNameWithId(int sessionId, AppsKitSDKEventType eventType, String eventName) {
        String finalEventName = "e_" + sessionId + "_" + eventType.getPrefix() + "_" + eventName;
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, finalEventName);
        return "e_" + sessionId + "_" + eventType.getPrefix() + "_" + eventName;
    }

    /**
     * Uses the same format as buildEventNameWithId, but the id comes from
     * com.adcolony.sdk.t_2.d(1), which is called once for the log and once more for the return
     * value.
     */
    public static String buildEventNameForSession(AppsKitSDKEventType eventType, String eventName) {
        String finalEventName = "e_" + com.adcolony.sdk.t_2.d(1) + "_" + eventType.getPrefix() + "_" + eventName;
        AnalyticsLogger.getInstance().logToConsole(AppsKitSDKLogType.INFO, finalEventName);
        return "e_" + com.adcolony.sdk.t_2.d(1) + "_" + eventType.getPrefix() + "_" + eventName;
    }

    /**
     * Parses the revenue text. A null or unparseable value leaves revenue null, so the bundle has
     * no Revenue key: "0.0021" becomes 0.0021, while "n/a" is logged and dropped. The platform is
     * a fixed string and the event is always an advertising impression.
     */
    public static Bundle buildRevenueBundle(String placeholderName, int adFormat, String adSource,
                                            String adUnitName, String currency, String revenue) {
        Double dRevenue = null;
        if (revenue != null) {
            try {
                dRevenue = Double.parseDouble(revenue);
            } catch (Exception e) {
                // The parse failure is printed and also sent to the SDK logger at ERROR, and the
                // bundle is still built without revenue.
                e.printStackTrace();
                com.google.firebase.crashlytics.internal.model.ErrorLog.logToConsole("Error in adding revenue as : ", e,
                        AnalyticsLogger.getInstance(), AppsKitSDKLogType.ERROR);
            }
        }

        return buildFullAdBundle(1, placeholderName, 2, adFormat,
                adSource, "helium", adUnitName, currency, dRevenue, null);
    }

    /**
     * The revenue bundle of one paid impression when the revenue is already a number; adPlatform
     * names the mediation SDK.
     */
    public static Bundle buildRevenueBundle(String placeholderName, int adFormat, String adSource, String adPlatform,
                                            String adUnitName, String currency, double revenue) {
        return buildFullAdBundle(1, placeholderName, 2, adFormat,
                adSource, adPlatform, adUnitName, currency, revenue, null);
    }

    /** As buildRevenueBundle. */
    public static Bundle buildRevenueEvent(String placeholderName, int adFormat, String adSource, String adPlatform,
                                           String adUnitName, String currency, double revenue) {
        return buildRevenueBundle(placeholderName, adFormat, adSource, adPlatform, adUnitName, currency, revenue);
    }

    /** As buildFullAdBundle. */
    public static Bundle buildAdEvent(int adType, String placeholderName, int eventType, int adFormat,
                                      String adSource, String adPlatform, String adUnitName,
                                      String currency, Double revenue, String appToPromote) {
        return buildFullAdBundle(adType, placeholderName, eventType, adFormat, adSource, adPlatform, adUnitName,
                currency, revenue, appToPromote);
    }

    /** As getDefaultInstance. */
    public static AdsSdkHelper getInstance() {
        return getDefaultInstance();
    }

    /**
     * Type 9 matches no case in create() or transformPage(), so the shared instance always uses
     * their default branches.
     */
    public static AdsSdkHelper getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new AdsSdkHelper(9);
        }
        return defaultInstance;
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, BitmapPool bitmapPool) {
    }

    /**
     * Forwards only to the operation listener, passing whatever sticker the view holds at that
     * moment; with no listener the touch is ignored.
     */
    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerTouchedDown(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onStickerClick(StickerView stickerView, MotionEvent motionEvent) {
    }

    /**
     * Each move starts again from a copy of field k instead of the last result, so scale and
     * rotation are measured from that copy and don't build up across events. The scale is
     * StickerView.c(...) divided by w, so 300 over 150 gives 2. The angle is StickerView.e(...)
     * minus x. Both are applied around point r, and the result is written into A's transform
     * matrix.
     */
    @Override
    public void onStickerMove(StickerView stickerView, MotionEvent event) {
        // When A is null the move changes nothing.
        if (stickerView.A != null) {
            PointF midPoint = stickerView.r;
            float newDistance = StickerView.c(midPoint.x, midPoint.y, event.getX(), event.getY());
            PointF midPoint1 = stickerView.r;
            float newRotation = StickerView.e(midPoint1.x, midPoint1.y, event.getX(), event.getY());
            Matrix moveMatrix = stickerView.l;
            moveMatrix.set(stickerView.k);
            float scale = newDistance / stickerView.w;
            PointF midPoint2 = stickerView.r;
            moveMatrix.postScale(scale, scale, midPoint2.x, midPoint2.y);
            float rotation = newRotation - stickerView.x;
            PointF midPoint3 = stickerView.r;
            moveMatrix.postRotate(rotation, midPoint3.x, midPoint3.y);
            stickerView.A.transformMatrix.set(moveMatrix);
        }
    }

    /**
     * Looks up the session id in map c and notifies that entry's listener a. Only when the entry
     * or a is missing does it fall back to map g and that entry's listener, so at most one
     * listener is notified.
     */
    public static void notifyLeftApplication(String sessionId) {
        f1_2 adController = AdController.getInstance().getAdStorage();
        com.adcolony.sdk.u_2 fullscreenAd = (com.adcolony.sdk.u_2) ((ConcurrentHashMap) adController.c).get(sessionId);
        if (fullscreenAd != null && fullscreenAd.a != null) {
            fullscreenAd.a.onLeftApplication(fullscreenAd);
        } else {
            com.adcolony.sdk.l_2 adBannerView = (com.adcolony.sdk.l_2) ((Map) adController.g).get(sessionId);
            com.adcolony.sdk.m_2 listener = null;
            if (adBannerView != null) {
                listener = adBannerView.getListener();
            }

            if (adBannerView != null && listener != null) {
                listener.onLeftApplication(adBannerView);
            }
        }
    }

    /**
     * Uses the same two-map lookup as notifyLeftApplication, but an entry is notified only when
     * its flag is true (m in map c, o in map g). A map-c entry whose flag is false falls through
     * to map g.
     */
    public static void notifyClicked(String sessionId) {
        f1_2 adController = AdController.getInstance().getAdStorage();
        com.adcolony.sdk.u_2 fullscreenAd = (com.adcolony.sdk.u_2) ((ConcurrentHashMap) adController.c).get(sessionId);
        if (fullscreenAd != null && fullscreenAd.a != null && fullscreenAd.m) {
            fullscreenAd.a.onClicked(fullscreenAd);
            return;
        }

        com.adcolony.sdk.l_2 adBannerView = (com.adcolony.sdk.l_2) ((Map) adController.g).get(sessionId);
        com.adcolony.sdk.m_2 listener = null;
        if (adBannerView != null) {
            listener = adBannerView.getListener();
        }

        if (adBannerView != null && listener != null && adBannerView.o) {
            listener.onClicked(adBannerView);
        }
    }

    /**
     * Sends an MRAID.on_event message carrying the session id only when the id is present in map
     * g; ids found only in map c get no message.
     */
    public static void sendSessionEvent(String adSession) {
        if ((com.adcolony.sdk.l_2) ((Map) AdController.getInstance().getAdStorage().g).get(adSession) == null) {
            return;
        }
        j1 message = new j1();
        com.bumptech.glide.c_2.i(message, "ad_session_id", adSession);

        o1_2 mraidMessage = new o1_2(1, message, "MRAID.on_event");
        mraidMessage.b();
    }

    /**
     * Reads product_id from the incoming message and tries to open it as a browsable VIEW intent.
     * The custom open message goes out before the launch attempt, so it is sent even when the
     * launch fails. On success the reply carries success true and the three notices follow in a
     * fixed order; on failure only an error and success false are sent.
     */
    public static boolean openProductLink(o1_2 message) {
        j1 config = new j1();
        j1 mraidPacket = message.b;
        String productId = mraidPacket.s("product_id");
        String sessionId = mraidPacket.s("ad_session_id");

        // An empty product_id switches the target to handle, and whichever value is used is parsed
        // as a URI whatever its scheme.
        if(productId.equals("")) {
            productId = mraidPacket.s("handle");
        }

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(productId));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector keeps the intent implicit, so the system resolves it
        // only by action, category and data.
        link.setComponent(null);
        link.setSelector(null);

        sendOpenCustomMessage(productId);

        if(b4_2.i(link, false)) {
            com.adcolony.sdk.t_2.c(config, "success", true, message, config);
            // These run only after a successful launch, and sendSessionEvent also needs the id to
            // be in map g.
            notifyLeftApplication(sessionId);
            notifyClicked(sessionId);
            sendSessionEvent(sessionId);
            return true;
        } else {
            b4_2.h("Unable to open.");
            com.adcolony.sdk.t_2.c(config, "success", false, message, config);
            return false;
        }

    }

    /**
     * Wraps the payload and hands it to b4_2.j. A false return only reports a failure message; the
     * caller gets no result.
     */
    public static void sendOpenCustomMessage(String payload) {
        com.adcolony.sdk.e openCustomMessage = new com.adcolony.sdk.e(payload, 11);
        if(!b4_2.j(b4_2.a_5, openCustomMessage)) {
            com.adcolony.sdk.t_2.b(0, 0, "Executing ADCSystem.sendOpenCustomMessage failed", true);
        }
    }

    /**
     * Ignores both bounds and always returns 1.
     */
    public float getZoomScale(float minScale, float maxScale) {
        return 1.0f;
    }

    @Override
    public void onVideoStart() {

        // Every start adds 10 credits and onVideoEnd adds another 10, so a video that reports both
        // adds 20. A missing value counts as 0.
        int credit = PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT",0);
        credit= credit+10;
        PreferenceStore.getAppInstance().saveInt(credit,"CREDITS_COUNT");
    }

    @Override
    public void onVideoEnd() {
        int credit = PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT",0);
        credit= credit+10;
        PreferenceStore.getAppInstance().saveInt(credit,"CREDITS_COUNT");

    }

    /**
     * Creates the codec by the exact name in the config's codec info. The trace label includes
     * that name, so each creation shows up separately.
     */
    public static MediaCodec createCodec(MediaCodecAdapterConfig config) throws IOException {

        String codecName = config.codecInfo.name;


        TraceHelper.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        TraceHelper.endSection();

        return codec;
    }

    /**
     * Creates the codec, configures it with flags 0 (no encoder flag) and starts it, each step in
     * its own trace section, then wraps the running codec in an AdLoadRequest. MediaCodec requires
     * configure before start.
     */
    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapterConfig config) throws IOException {

        MediaCodec codec = null;
        try {
            codec = createCodec(config);
            TraceHelper.beginSection("configureCodec");
            codec.configure(config.format, config.surface, config.crypto, 0);
            TraceHelper.endSection();
            TraceHelper.beginSection("startCodec");
            codec.start();
            TraceHelper.endSection();

            return new AdLoadRequest(codec);
        } catch (IOException | RuntimeException e) {
            // Release the codec if configuring or starting it failed.
            if (codec != null) {
                codec.release();
            }
            // The original exception is rethrown so the caller still sees the cause. If
            // createCodec itself threw, codec is still null and nothing is released.
            throw e;
        }
    }

    /**
     * Calls onStart at once and keeps no reference, so removeListener has nothing to undo and no
     * later lifecycle events reach the listener.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    /**
     * Type 15 returns a new PoolEntry; every other type, including the default instance's 9,
     * returns a new SHA-256 digest wrapper. create() declares no checked exception, so a missing
     * SHA-256 provider surfaces as a RuntimeException.
     */
    @Override
    public Object create() {
        switch (this.type) {
            case 15:
                return new PoolEntry();
            default:
                try {
                    return new MessageDigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Every type except 25 treats f outside [-1, 1] as off screen and sets alpha 0 there; type 25
     * changes only visibility.
     */
    @Override
    public void transformPage(View view, float f) {
        switch (this.type) {
            case 20:
                // For f = -0.25 the page stays visible, scales to 0.75, has alpha 1 and rotates by
                // 0.75 × 360 = 270 degrees.
                view.setTranslationX(-f * view.getWidth());
                // At exactly |f| = 0.5 neither branch runs, so visibility and scale keep whatever
                // an earlier call set. Type 25 has the same gap.
                if (Math.abs(f) < 0.5) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleX(1 - Math.abs(f));
                    view.setScaleY(1 - Math.abs(f));
                } else if (Math.abs(f) > 0.5) {
                    view.setVisibility(View.GONE);
                }
                if (f < -1.0f) {
                    view.setAlpha(0.0f);
                } else if (f <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setRotation((1 - Math.abs(f)) * 360.0f);
                } else if (f <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setRotation((1 - Math.abs(f)) * -360.0f);
                } else {
                    view.setAlpha(0.0f);
                }
                break;
            case 21:
                // A large camera distance limits perspective stretching during the Y rotation.
                // Pages left of centre pivot on their right edge and pages right of centre on
                // their left edge; f = -0.5 gives 45 degrees. Type 22 uses the same pivots with
                // the angle signs reversed.
                view.setCameraDistance(20000.0f);
                if (f < -1.0f) {
                    view.setAlpha(0.0f);
                } else if (f <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(view.getWidth());
                    view.setRotationY(Math.abs(f) * 90.0f);
                } else if (f <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(0.0f);
                    view.setRotationY(Math.abs(f) * -90.0f);
                } else {
                    view.setAlpha(0.0f);
                }
                break;
            case 22:
                if (f < -1.0f) {
                    view.setAlpha(0.0f);
                } else if (f <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(view.getWidth());
                    view.setRotationY(Math.abs(f) * -90.0f);
                } else if (f <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(0.0f);
                    view.setRotationY(Math.abs(f) * 90.0f);
                } else {
                    view.setAlpha(0.0f);
                }
                break;
            case 23:
                // Alpha falls linearly with distance from centre, so f = -0.3 and f = 0.3 both
                // give 0.7.
                view.setTranslationX(-f * view.getWidth());
                if (f < -1.0f || f > 1.0f) {
                    view.setAlpha(0.0f);
                } else if (f <= 0.0f || f <= 1.0f) {
                    view.setAlpha(f <= 0.0f ? f + 1.0f : 1.0f - f);
                } else if (f == 0.0f) {
                    view.setAlpha(1.0f);
                }
                break;
            case 24:
                // Uses the same rotation signs as type 21 but swaps the pivot edges, and adds the
                // same -f × width shift as type 20.
                view.setTranslationX(-f * view.getWidth());
                if (f < -1.0f) {
                    view.setAlpha(0.0f);
                } else if (f <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(0.0f);
                    view.setRotationY(Math.abs(f) * 90.0f);
                } else if (f <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setPivotX(view.getWidth());
                    view.setRotationY(Math.abs(f) * -90.0f);
                } else {
                    view.setAlpha(0.0f);
                }
                break;
            case 25:
                // Same as type 20 but without any alpha or rotation change.
                view.setTranslationX(-f * view.getWidth());
                if (Math.abs(f) < 0.5) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleX(1 - Math.abs(f));
                    view.setScaleY(1 - Math.abs(f));
                } else if (Math.abs(f) > 0.5) {
                    view.setVisibility(View.GONE);
                }
                break;
            case 26:
                // Visible only strictly within (-0.5, 0.5). Scale shrinks with |f| but never goes
                // below 0.4, so f = 0.8 gives 0.4 rather than 0.2. RotationX is (2 - |f|) × 1080,
                // so f = -0.5 gives 1620 degrees, and translationY moves the page up 1000 px per
                // unit of |f|.
                view.setTranslationX(-f * view.getWidth());
                view.setCameraDistance(20000.0f);
                if (f < 0.5 && f > -0.5) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                if (f < -1.0f) {
                    view.setAlpha(0.0f);
                } else if (f <= 0.0f) {
                    view.setAlpha(1.0f);
                    view.setScaleX(Math.max(0.4f, 1 - Math.abs(f)));
                    view.setScaleY(Math.max(0.4f, 1 - Math.abs(f)));
                    view.setRotationX((1 - Math.abs(f) + 1) * 1080.0f);
                    view.setTranslationY(Math.abs(f) * -1000.0f);
                } else if (f <= 1.0f) {
                    view.setAlpha(1.0f);
                    view.setScaleX(Math.max(0.4f, 1 - Math.abs(f)));
                    view.setScaleY(Math.max(0.4f, 1 - Math.abs(f)));
                    view.setRotationX((1 - Math.abs(f) + 1) * -1080.0f);
                    view.setTranslationY(Math.abs(f) * -1000.0f);
                } else {
                    view.setAlpha(0.0f);
                }
                break;
            default:
                // Inside [-1, 1] scale has a floor of 0.65 and alpha a floor of 0.3, so f = 0.5
                // gives scale 0.65 and alpha 0.5. No translation is applied, unlike types 20 and
                // 23 to 26.
                if (f < -1.0f) { // [-Infinity,-1)
                    view.setAlpha(0.0f);

                } else if (f <= 1.0f) { // [-1,1]

                    view.setScaleX(Math.max(0.65f, 1 - Math.abs(f)));
                    view.setScaleY(Math.max(0.65f, 1 - Math.abs(f)));
                    view.setAlpha(Math.max(0.3f, 1 - Math.abs(f)));

                } else { // (1,+Infinity]
                    view.setAlpha(0.0f);
                }
                break;
        }
    }

    @Override
    public void onItemRemoved(Object obj) {
    }

    /**
     * Fills one policy per priority from fixed longs and flag sets. Only VERY_LOW carries a flag,
     * DEVICE_IDLE; DEFAULT and HIGHEST get empty sets.
     */
    @Override
    public Object get() {
        NotificationConfig clock = new NotificationConfig(29);
        HashMap<Priority, PriorityPolicy> priorityPolicies = new HashMap<>();
        Set<SchedulerFlag> defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        priorityPolicies.put(Priority.DEFAULT, new PriorityPolicy(30000L, 86400000L, defaultFlags));
        Set<SchedulerFlag> highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        priorityPolicies.put(Priority.HIGHEST, new PriorityPolicy(1000L, 86400000L, highestFlags));
        if (Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Set<SchedulerFlag> veryLowFlags = Collections.unmodifiableSet(
                new HashSet<>(Arrays.asList(SchedulerFlag.DEVICE_IDLE)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        priorityPolicies.put(Priority.VERY_LOW, new PriorityPolicy(86400000L, 86400000L, veryLowFlags));
        // Throws if Priority has more constants than the three filled above, so adding a Priority
        // constant means adding its policy here or get() fails with IllegalStateException.
        if (priorityPolicies.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerConfig(clock, priorityPolicies);
    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, so changes to the wall clock don't
     * affect it.
     */
    @Override
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Registers fifteen handlers, each a u3_2 built from this helper with its own index from 0 to
     * 14, under one System.* message name. The index is the only thing that tells these otherwise
     * identical objects apart, so keep each name with its index when editing.
     */
    public void registerSystemHandlers() {
        u3_2 systemMessages = new u3_2(this, 0);
        AdController.registerHandler("System.close", systemMessages);

        u3_2 systemMessages3 = new u3_2(this, 1);
        AdController.registerHandler("System.set_orientation_properties", systemMessages3);

        u3_2 systemMessages2 = new u3_2(this, 2);
        AdController.registerHandler("System.make_in_app_purchase", systemMessages2);

        u3_2 systemMessages4 = new u3_2(this, 3);
        AdController.registerHandler("System.expand", systemMessages4);

        u3_2 systemMessages8 = new u3_2(this, 4);
        AdController.registerHandler("System.use_custom_close", systemMessages8);

        u3_2 systemMessages5 = new u3_2(this, 5);
        AdController.registerHandler("System.click_override", systemMessages5);

        u3_2 systemMessages22 = new u3_2(this, 6);
        AdController.registerHandler("System.open_store", systemMessages22);

        u3_2 systemMessages7 = new u3_2(this, 7);
        AdController.registerHandler("System.telephone", systemMessages7);

        u3_2 systemMessages23 = new u3_2(this, 8);
        AdController.registerHandler("System.sms", systemMessages23);

        u3_2 systemMessages55 = new u3_2(this, 9);
        AdController.registerHandler("System.vibrate", systemMessages55);

        u3_2 systemMessages13 = new u3_2(this, 10);
        AdController.registerHandler("System.open_browser", systemMessages13);

        u3_2 systemMessages24 = new u3_2(this, 11);
        AdController.registerHandler("System.mail", systemMessages24);

        u3_2 systemMessages14 = new u3_2(this, 12);
        AdController.registerHandler("System.launch_app", systemMessages14);

        u3_2 systemMessages25 = new u3_2(this, 13);
        AdController.registerHandler("System.create_calendar_event", systemMessages25);

        u3_2 systemMessages6 = new u3_2(this, 14);
        AdController.registerHandler("System.social_post", systemMessages6);
    }
}
