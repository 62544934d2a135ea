// Stand-in for Google Mobile Ads (not served): only what the app calls.
package com.google.android.gms.ads;

/** The value an impression earned, in micros of the currency. */
public class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
