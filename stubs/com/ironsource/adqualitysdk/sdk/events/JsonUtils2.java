// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

/** Helpers for JSON string values. */
final class JsonUtils2 {
    private JsonUtils2() {
    }

    /** The SDK's codec for string values; the stand-in does not decode and hands the text back as it is. */
    static final class JsonStringCodec {
        private JsonStringCodec() {
        }

        static String decode(String text) {
            return text;
        }
    }
}
