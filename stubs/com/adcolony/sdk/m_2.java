// Stand-in for AdColony's banner view listener (ad SDK internals, not served): only what the app calls.
package com.adcolony.sdk;

public interface m_2 {
    void onLeftApplication(l_2 adView);

    void onClicked(l_2 adView);
}
