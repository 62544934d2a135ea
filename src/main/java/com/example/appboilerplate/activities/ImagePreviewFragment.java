/*
 * Combines several unrelated callback interfaces in one class, and the int kind picks the
 * behaviour inside each one. It pads views by the system bar insets, records the remove-ads
 * purchase in FirebaseConfig and shows a toast, and extracts a library version string through
 * FirebaseCommonRegistrar. It also forwards Facebook login activity results, logs a failed FCM
 * token fetch, and passes FeatureManager completion flags to Facebook SDK statics.
 * RemoveAdsClickListener, for example, passes kind 1 to use an instance as its purchase callback.
 * Kind is fixed at construction, so an instance behaves the same way under every interface it is
 * used through.
 */
package com.example.appboilerplate.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import java.security.AccessController;

import org.json.JSONObject;

import purchase.RewardCallback;

public final class ImagePreviewFragment implements OnApplyWindowInsetsListener, RewardCallback, OnCompleteListener, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, androidx.activity.result.ActivityResultCallback, LibraryVersionComponent.VersionExtractor {
    /**
     * Fixed per instance; only onApplyWindowInsets, onPurchased, extract and onCompleted branch on
     * it.
     */
    public final int kind;

    public ImagePreviewFragment(int i) {
        this.kind = i;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 0: {
                // Pad the RemoveAdsActivity root by the system bar insets
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // The padding equals the insets; for example, a 24-pixel status bar and a 48-pixel
                // navigation bar give top 24 and bottom 48. The insets are returned unchanged, so
                // they still pass on to the children.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            default: {
                // Pad the TrialActivity root by the system bar insets
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
        }
    }

    @Override
    public void onPurchased() {
        // Kind 1 records the purchase whatever AccessController.getContext() returns and shows the
        // toast only when that value is non-null. Other kinds do both only when it is non-null and
        // otherwise record nothing.
        switch (this.kind) {
            case 1:
                FirebaseConfig.getInstance().setPurchased(true);
                if (AccessController.getContext() != null) {
                    // The toast text comes from the context held by FirebaseConfig, not from an
                    // activity.
                    AppsKitSDKUtils.makeToast(FirebaseConfig.getInstance().context.getString(R.string.remove_ads_successfully_purchased));
                    return;
                }
                return;
            default:
                if (AccessController.getContext() != null) {
                    FirebaseConfig.getInstance().setPurchased(true);
                    AppsKitSDKUtils.makeToast(FirebaseConfig.getInstance().context.getString(R.string.remove_ads_successfully_purchased));
                    return;
                }
                return;
        }
    }

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        // This ignores kind and always delegates.
        return FacebookSdk.b(accessToken, str, jSONObject, callback);
    }

    @Override
    public String extract(Object obj) {
        switch (this.kind) {
            case 28:
                // obj must be a Context. Kind 28 calls the static lambda$getComponents$1 on
                // FirebaseCommonRegistrar by name through PrivateLambdas, every other kind calls
                // lambda$getComponents$0, and the result is cast to String.
                return (String) app.dispatch.PrivateLambdas.callStatic(FirebaseCommonRegistrar.class, "lambda$getComponents$1", (Context) obj);
            default:
                return (String) app.dispatch.PrivateLambdas.callStatic(FirebaseCommonRegistrar.class, "lambda$getComponents$0", (Context) obj);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // obj must be a CallbackManager.ActivityResultParameters, or the cast throws.
        // kind is not consulted.
        LoginButton.d((CallbackManager.ActivityResultParameters) obj);
    }

    @Override
    public void onComplete(Task task) {
        // A failed fetch is logged together with task.getException(). getResult is read only after
        // success, because reading it from a failed task throws.
        if (!task.isSuccessful()) {
            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
        } else {
            String token = (String) task.getResult();
        }
    }

    @Override
    public void onCompleted(boolean z) {
        // Kinds 6 to 10 forward the flag to FacebookSdk statics and kinds 11 to 25 to
        // AppEventsManager$start$1 statics, one method per kind. Any other kind, such as 0 or 26,
        // goes to ActivityLifecycleTracker.c; kind 8, for example, calls FacebookSdk.a(z).
        switch (this.kind) {
            case 6:
                FacebookSdk.g(z);
                return;
            case 7:
                FacebookSdk.f(z);
                return;
            case 8:
                FacebookSdk.a(z);
                return;
            case 9:
                FacebookSdk.c(z);
                return;
            case 10:
                FacebookSdk.h(z);
                return;
            case 11:
                AppEventsManager$start$1.i(z);
                return;
            case 12:
                AppEventsManager$start$1.h(z);
                return;
            case 13:
                AppEventsManager$start$1.n(z);
                return;
            case 14:
                AppEventsManager$start$1.c(z);
                return;
            case 15:
                AppEventsManager$start$1.e(z);
                return;
            case 16:
                AppEventsManager$start$1.a(z);
                return;
            case 17:
                AppEventsManager$start$1.g(z);
                return;
            case 18:
                AppEventsManager$start$1.d(z);
                return;
            case 19:
                AppEventsManager$start$1.b(z);
                return;
            case 20:
                AppEventsManager$start$1.f(z);
                return;
            case 21:
                AppEventsManager$start$1.k(z);
                return;
            case 22:
                AppEventsManager$start$1.o(z);
                return;
            case 23:
                AppEventsManager$start$1.m(z);
                return;
            case 24:
                AppEventsManager$start$1.l(z);
                return;
            case 25:
                AppEventsManager$start$1.j(z);
                return;
            default:
                ActivityLifecycleTracker.c(z);
                return;
        }
    }
}
