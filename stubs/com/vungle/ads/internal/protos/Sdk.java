// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.protos;

public class Sdk {
    public static class SDKError {
        public enum Reason {
            UNKNOWN_ERROR, AD_LOAD_FAIL, ASSET_DOWNLOAD_ERROR
        }
    }
}
