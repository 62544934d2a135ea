/*
 * Handles a back press in one of three ways, chosen by an int mode fixed at construction, and
 * casts the target object to the type that mode expects. Mode 0 finishes the activity that hosts a
 * DiscountDialogFragment. Mode 1 works on a RemoveAdsActivity: it finishes the activity when the
 * REMOVE_ADS preference is set, and otherwise shows a DiscountDialogFragment that finishes the
 * activity when it closes. Every other mode starts HomeDrawersActivity from a TrialActivity and
 * then finishes the trial screen.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.activities.RemoveAdsActivity;
import com.example.appboilerplate.activities.TrialActivity;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;
import ads.format.AdsData;
import prefs.AppPreferences;

public final class BackPressCallback
extends OnBackPressedCallback {
    public final int mode;
    /**
     * The target's type has to match the mode: DiscountDialogFragment for 0, RemoveAdsActivity for
     * 1, and TrialActivity for any other value. Otherwise the cast in handleOnBackPressed throws
     * ClassCastException.
     */
    public final Object target;

    public BackPressCallback(Object target, int mode) {
        // Passing true makes the callback enabled from the start, so it takes the back press as
        // soon as it is added to a dispatcher.
        super(true);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.mode) {
            case 0: {
                DiscountDialogFragment discountDialogFragment = (DiscountDialogFragment)this.target;
                discountDialogFragment.requireActivity().finish();
                return;
            }
            case 1: {
                FirebaseConfig.getInstance();
                String defaultAdsJson = AdsData.INSTANCE.getDefaultAdsJson();
                // The preference defaults to false, so a user with no stored value gets the
                // discount dialog rather than an immediate exit.
                if (AppPreferences.getBoolean("REMOVE_ADS", false)) {
                    ((RemoveAdsActivity)this.target).finish();
                    return;
                }
                RemoveAdsActivity removeAdsActivity = (RemoveAdsActivity)this.target;
                DiscountDialogFragment discountDialogFragment = new DiscountDialogFragment();
                // With this flag set, the dialog's close button finishes RemoveAdsActivity instead
                // of only dismissing the dialog.
                discountDialogFragment.finishOnDismiss = true;
                discountDialogFragment.show(removeAdsActivity.getSupportFragmentManager(), "DiscountDialog");
                return;
            }
            default: 
        }
        // Only the default branch reaches this point, because cases 0 and 1 both return.
        Intent intent = new Intent((TrialActivity)this.target, HomeDrawersActivity.class);
        ((TrialActivity)this.target).startActivity(intent);
        ((TrialActivity)this.target).finish();
    }
}
