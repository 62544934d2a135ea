/*
 * AdEventListener whose trigger counts ad impressions in the app-wide
 * MyApplication.instance.pendingCount. On every Nth impression it posts a prompt to the UI thread,
 * where N is the IMPRESSION_TO_SHOW_DIALOG preference (default 2). Type 0 expects a
 * BaseInterstitialFragment owner and posts this package's DiscountDialogRunnable. Any other type
 * expects an AdBaseActivity owner and posts the activities-package DiscountDialogRunnable.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import ads.AdEventListener;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.utils.PreferenceStore;

public final class ImpressionTask extends AdEventListener {

    public final Object owner;
    public final int type;

    public ImpressionTask(Object owner, int number) {
        super(5);
        this.type = number;
        this.owner = owner;
    }

    @Override
    public final void trigger(){
        switch (type) {
            case 0:
                // The counter is shared by every ImpressionTask, so the cadence spans fragments
                // and activities. With N = 2, the 2nd, 4th and 6th impressions match.
                MyApplication.instance.pendingCount ++;
                // N must be nonzero, because a stored 0 makes the % below throw
                // ArithmeticException.
                int value = PreferenceStore.getAppInstance().preferences.getInt("IMPRESSION_TO_SHOW_DIALOG", 2);
                if (MyApplication.instance.pendingCount % value == 0) {
                    // requireActivity throws if the fragment is detached. A host that is not an
                    // AdBaseActivity gets no prompt, but the count has already advanced.
                    FragmentActivity fragmentActivity = ((BaseInterstitialFragment) owner).requireActivity();
                    if (fragmentActivity instanceof AdBaseActivity) {
                        AdBaseActivity adBaseActivity = (AdBaseActivity) fragmentActivity;
                        DiscountDialogRunnable tester = new DiscountDialogRunnable(
                                this,
                                adBaseActivity,
                                0
                        );
                        // runOnUiThread keeps the dialog work on the main thread, whichever thread
                        // trigger runs on.
                        adBaseActivity.runOnUiThread(tester);
                    }
                }
                break;
            default:
                MyApplication.instance.pendingCount ++;
                int value1 = PreferenceStore.getAppInstance().preferences.getInt("IMPRESSION_TO_SHOW_DIALOG", 2);
                if (MyApplication.instance.pendingCount % value1 == 0) {
                    com.example.appboilerplate.activities.DiscountDialogRunnable tester = new com.example.appboilerplate.activities.DiscountDialogRunnable(
                            this,
                            0
                    );
                    // Any type other than 0 casts owner to AdBaseActivity. A wrong owner only
                    // throws once the count reaches a multiple of N.
                    AdBaseActivity adBaseActivity = (AdBaseActivity) owner;
                    adBaseActivity.runOnUiThread(tester);
                }
        }
    }

    @Override
    public final void onAdLoaded(){
        int type = this.type;
    }

    @Override
    public final void onAdShown(){
        int type = this.type;
    }

    @Override
    public final void onAdClicked(){
        int type = this.type;
    }

    @Override
    public final void onAdClosed(){
        int num = this.type;
    }

    private void onAdRequested(){
    }
    public void onAdStarted(){
    }
    public void onAdPaused(){
    }
    private void onAdResumed(){
    }
    private void onAdCompleted(){
    }
    private void onAdSkipped(){
    }
    private void onAdExpired(){
    }
    private void onAdRewarded(){
    }
}
