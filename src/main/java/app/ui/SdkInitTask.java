/*
 * A Runnable that makes one static call chosen by an int mode fixed at construction, so a single
 * class can serve as many small posted tasks. Modes 1, 2 and 4 through 28 each call into an
 * AppLovin, AppsFlyer, Facebook app events, Crashlytics, Vungle, IronSource or InMobi class. Mode
 * 3 shows a fixed error toast. Mode 0, which the EventDispatcher constructor always sets, logs
 * that no subscriptions were found under the CustomDiscountDialog tag. Any other value, such as -1
 * or 29, calls InMobiSdk.b().
 */
package app.ui;

import com.applovin.impl.z6_2;
import com.appsflyer.internal.AFi1kSDK;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.inmobi.media.E3;
import com.inmobi.media.Ea;
import com.inmobi.media.Fc;
import com.inmobi.media.Jc;
import com.inmobi.media.K2;
import com.inmobi.media.j5_2;
import com.inmobi.media.u2_2;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.xr;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.vungle.ads.AnalyticsClient;
import app.media2.EventDispatcher;

public final class SdkInitTask
implements Runnable {
    /**
     * Read only by the switch in run. Values 0 through 28 have their own branch.
     */
    public final int mode;

    /**
     * The EventDispatcher argument is not stored. This constructor only fixes the mode at 0.
     */
    public SdkInitTask(EventDispatcher eventDispatcher) {
        this.mode = 0;
    }

    /**
     * Any value outside 0 to 28 ends up in the default branch.
     */
    public SdkInitTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            // Java matches explicit case labels before default, so only values with no case of
            // their own reach this branch, even though it comes first in the source.
            default: {
                InMobiSdk.b();
                return;
            }
            case 28: {
                u2_2.a();
                return;
            }
            case 27: {
                com.inmobi.media.s_2.d();
                return;
            }
            case 26: {
                com.inmobi.media.s_2.e();
                return;
            }
            case 25: {
                j5_2.c();
                return;
            }
            case 24: {
                K2.a();
                return;
            }
            case 23: {
                Jc.f();
                return;
            }
            case 22: {
                Fc.b();
                return;
            }
            case 21: {
                Ea.a();
                return;
            }
            case 20: {
                Ea.c();
                return;
            }
            case 19: {
                E3.P();
                return;
            }
            case 18: {
                E3.R();
                return;
            }
            case 17: {
                E3.N();
                return;
            }
            case 16: {
                E3.L();
                return;
            }
            case 15: {
                AnalyticsClient.b();
                return;
            }
            case 14: {
                xr.g();
                return;
            }
            case 13: {
                CrashlyticsWorker.c();
                return;
            }
            case 12: {
                ActivityLifecycleTracker.a();
                return;
            }
            case 11: {
                ActivityLifecycleTracker.e();
                return;
            }
            case 10: {
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            }
            case 9: {
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            }
            case 8: {
                UserDataStore.c();
                return;
            }
            case 7: {
                AppEventsLoggerImpl.Companion.a();
                return;
            }
            case 6: {
                AppEventQueue.c();
                return;
            }
            case 5: {
                AppEventQueue.f();
                return;
            }
            case 4: {
                AnalyticsUserIDStore.a();
                return;
            }
            case 3: {
                // The only branch with output the user can see. The message is fixed and takes
                // nothing from the task's state.
                AppsKitSDKUtils.makeToast("Oops something went wrong");
                return;
            }
            case 2: {
                AFi1kSDK.e();
                return;
            }
            case 1: {
                z6_2.c();
                return;
            }
            // Case 0 has no statements and is the last label, so control leaves the switch and
            // reaches the log call after it. Every other branch returns, so only mode 0 logs.
            case 0: 
        }
        AnalyticsLogger.getInstance().logWithTag("CustomDiscountDialog", AppsKitSDKLogType.INFO, "onSubscriptionsNotFount");
    }
}
