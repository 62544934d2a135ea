// Stand-in for AppLovin MAX (not served): only what the app calls.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

/** The local test creative every MAX load answers with (no network; it earns nothing). */
final class TestAd implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String placement;

    TestAd(MaxAdFormat format, String adUnitId, String placement) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * A MAX ad names the network that served it; this one always names "Test ad".
     */
    @Override
    public String getNetworkName() {
        return "Test ad";
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    /**
     * A MAX ad reports its estimated revenue; this one always gives 0.
     */
    @Override
    public double getRevenue() {
        return 0;
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public String toString() {
                return "MaxError(" + code + ", " + message + ")";
            }
        };
    }
}
