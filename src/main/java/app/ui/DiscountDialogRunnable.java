/*
 * Runnable with two modes chosen by type. Mode 0 asks AppUtils to show the remove-ads dialog and
 * passes it a second instance in mode 1. Mode 1 shows a non-cancelable DiscountDialogFragment
 * through the owning fragment's parent FragmentManager. ImpressionTask posts mode 0 with
 * runOnUiThread.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.utils.AppUtils;

public final class DiscountDialogRunnable implements Runnable {

    public final ImpressionTask owner;
    public final AdBaseActivity activity;
    public final int type;

    public DiscountDialogRunnable(ImpressionTask impressionTask, AdBaseActivity adBaseActivity, int i) {
        this.type = i;
        this.owner = impressionTask;
        this.activity = adBaseActivity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Running on the main thread.
                ImpressionTask impressionTask = this.owner;
                impressionTask.getClass();

                AdBaseActivity adBaseActivity = this.activity;
                AppUtils.showRemoveAdsDialog(
                        adBaseActivity,
                        new DiscountDialogRunnable(impressionTask, adBaseActivity, 1)
                );
                break;
            // Any type other than 0 comes here. owner.owner must be a BaseInterstitialFragment, or
            // the cast throws ClassCastException.
            default:
                Fragment fragment = (BaseInterstitialFragment) this.owner.owner;

                // Showing through the parent FragmentManager only works while the fragment is
                // attached, so a detached fragment skips the dialog without any error.
                if (fragment.isAdded()) {
                    Activity hostActivity = this.activity;
                    // Only show the dialog while the activity is still alive
                    if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                        DiscountDialogFragment dialogFragment = new DiscountDialogFragment();
                        dialogFragment.setCancelable(false);

                        dialogFragment.show(
                                fragment.getParentFragmentManager(),
                                "DiscountDialog"
                        );
                    }
                }
        }
    }
}
