// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
