// Stand-in for the InMobi SDK API (not served under this form): only what the app calls.
package com.inmobi.ads;

/** Why an ad request ended: a status message. */
public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
