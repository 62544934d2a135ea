/*
 * Handles clicks on the settings rows, with the caseId chosen by SettingsFragment deciding the
 * action. The actions are: opening the subscription screen, the more-apps, privacy and terms
 * pages, the store listing, a share sheet, a purchase flow or a billing connection. Cases 4 and 5
 * reach the host through owner.listener and need it to be a MainActivity.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.example.appboilerplate.activities.MainActivity;
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.inapp.InAppPurchase;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import app.logging.BillingHelper;
import app.logging.CodecLogger;
import app.ui.binding.MultiHolder;

public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 6 select their own case; 7 and any other value fall to the terms-of-use default.
     */
    public final int caseId;
    public final SettingsFragment owner;

    public SettingsClickListener2(SettingsFragment instance, int caseId) {
        this.caseId = caseId;
        this.owner = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Fragment fragment = this.owner;
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.requireContext(), UpdatedSubscriptionActivity.class));
                return;
            case 1:
                FragmentActivity activity = this.owner.requireActivity();
                int mode = AppUtils.MODE_NONE;
                AppsKitSDKUtils.actionOnMoreApps(activity, "Dorberia Apps");
                return;
            case 2:
                FragmentActivity activity1 = this.owner.requireActivity();
                int mode1 = AppUtils.MODE_NONE;
                AppsKitSDKUtils.actionOnPrivacyPolicy(activity1);
                return;
            case 3:
                FragmentActivity activity2 = this.owner.requireActivity();
                int mode2 = AppUtils.MODE_NONE;
                try {
                    // Tries the store's market: URI first. When no activity handles it,
                    // ActivityNotFoundException switches to the web page for the same package.
                    activity2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity2.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity2.getPackageName())));
                }
                return;
            case 4:
                // Throws ClassCastException if the host listener is not a MainActivity.
                Context context = (MainActivity) this.owner.listener;
                context.getApplicationContext();
                CodecLogger.getDailyInstance().getClass();
                // The remove_ads purchase flow starts only while ads have not already been
                // removed; otherwise the click does nothing.
                if (!CodecLogger.isAdRemoved()) {
                    InAppPurchase.INSTANCE.startBillingFlow(context, "remove_ads", false, new androidx.constraintlayout.core.state.b_2(29));
                }
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) this.owner.listener;
                mainActivity.getClass();
                // The builder is given mainActivity as its context and as field c. The built
                // helper then starts connecting with a MultiHolder that carries the activity and
                // the helper.
                BillingClient.Builder builder = new BillingClient.Builder(mainActivity);
                builder.b();
                builder.c = mainActivity;
                BillingHelper helper = builder.a();
                helper.startConnection(new MultiHolder(mainActivity, helper, false, 16));
                return;
            case 6:
                FragmentActivity activity4 = this.owner.requireActivity();
                int mode4 = AppUtils.MODE_NONE;
                AppsKitSDKUtils.actionOnShareApp(activity4, "Share via", activity4.getString(R.string.share_app_text));
                return;
            // Also taken by any unexpected caseId.
            default:
                FragmentActivity activity3 = this.owner.requireActivity();
                int mode3 = AppUtils.MODE_NONE;
                AppsKitSDKUtils.actionOnTermsOfUse(activity3);
                return;
        }
    }
}
