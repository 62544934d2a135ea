// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.network;

/** A server answer. */
public class Response {
    public final int code;
    public final Object body;

    public Response(int code, Object body) {
        this.code = code;
        this.body = body;
    }
}
