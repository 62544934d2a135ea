package app.ui.binding;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorberia.pentabitessentials.ads_manager.AdsManager;

import ads.RewardedAdListener;
import ads.VideoAdListener;

/**
 * One class for several jobs, chosen by kind. Kinds 1, 3 and 4 bind a fragment's layout (categories; sticker
 * sheet; wallpaper display). Kind 2 follows a rewarded ad that AdsHelper loads for a caller: it closes the wait
 * dialog, shows the ad once it is ready and tells the caller onVideoEnd when the reward was earned, onVideoStart
 * when there was no ad to watch.
 */
public final class CategoryBinding implements ViewBinding, RewardedAdListener {
    public final int kind;
    public ConstraintLayout root;
    public View categoryRecyclerView;
    public View colorRecyclerView;
    public View fragContainer;
    public View imageView;
    public View recyclerView;
    public View bannerView;
    public View tabLayout;
    public View viewPager;

    public AdsManager adsManager;
    public VideoAdListener callbacks;
    public Activity activity;
    public String placeholder;
    private boolean rewarded;

    public CategoryBinding(int kind, ConstraintLayout root, View first, View second, View third) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 1:
                categoryRecyclerView = first;
                colorRecyclerView = second;
                fragContainer = third;
                break;
            case 3:
                imageView = first;
                recyclerView = second;
                viewPager = third;
                break;
            default:
                bannerView = first;
                tabLayout = second;
                viewPager = third;
                break;
        }
    }

    public CategoryBinding(AdsManager adsManager, VideoAdListener callbacks, Activity activity, String placeholder) {
        this.kind = 2;
        this.adsManager = adsManager;
        this.callbacks = callbacks;
        this.activity = activity;
        this.placeholder = placeholder;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // The rewarded listener's names, as the ad code calls them (RewardedLoadCallback, RewardedShowCallback):
    // onAdFailedToShow = an ad is ready, onAdDismissed = no ad loaded, onAdRewarded = the reward was earned,
    // onAdClicked = the ad was closed, onAdImpression = the ad failed to show.

    @Override
    public void onAdFailedToShow() {
        adsManager.dismissDialog();
        adsManager.showRewardedAd(activity, placeholder, false, 0, this);
    }

    @Override
    public void onAdRewarded() {
        rewarded = true;
    }

    @Override
    public void onAdClicked() {
        if (rewarded) {
            callbacks.onVideoEnd();
        } else {
            callbacks.onVideoStart();
        }
    }

    @Override
    public void onAdDismissed() {
        adsManager.dismissDialog();
        callbacks.onVideoStart();
    }

    @Override
    public void onAdImpression() {
        adsManager.dismissDialog();
        callbacks.onVideoStart();
    }

    @Override
    public void onAdLoadedNative() {
    }

    /** Weak references to resources in use; each is enqueued here once its resource is collected. */
    public final java.lang.ref.ReferenceQueue<Object> referenceQueue = new java.lang.ref.ReferenceQueue<>();
    /** The references of resources in use, by key. */
    public final java.util.Map<Object, references.ResourceReference> activeReferences = new java.util.concurrent.ConcurrentHashMap<>();

    /** Forgets a collected resource's reference, unless its key now holds a newer one. */
    public void cleanupReference(references.ResourceReference reference) {
        activeReferences.remove(reference.key, reference);
    }
}
