package listeners;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * The app's callback chosen by kind. Kind 2: the content callback of the "back online" bar, whose content needs no
 * animation of its own.
 */
public final class IronSourceInterstitialListener implements ContentViewCallback {
    public final int kind;

    public IronSourceInterstitialListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
    }

    @Override
    public void animateContentOut(int delay, int duration) {
    }
}
