// Stand-in for the InMobi SDK API (not served under this form): only what the app calls.
package com.inmobi.ads;

/** What is known about a fetched ad: its creative id. */
public class AdMetaInfo {
    private final String creativeID;

    public AdMetaInfo(String creativeID) {
        this.creativeID = creativeID;
    }

    public String getCreativeID() {
        return creativeID;
    }
}
