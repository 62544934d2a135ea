// Stand-in for Facebook SDK internals (synthetic members not in the served API): only what the app calls.
package com.facebook.appevents.codeless;

/** Detects the shake that starts codeless event indexing. */
public final class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }

    private OnShakeListener listener;

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }
}
