// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook;

import org.json.JSONObject;

import java.util.List;

/** A request to a graph path; there is no server, so nothing is sent. */
public class GraphRequest {
    public static final Companion Companion = new Companion();

    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final String httpMethod;
    public final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, String httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /** Told when the request is done. */
    public interface Callback {
        void onCompleted(GraphRequest request);
    }

    public static final class Companion {
        /** A batch is done: each batch callback in the list is told. */
        public static void a(List callbacks, GraphRequestBatch batch) {
            for (Object callback : callbacks) {
                if (callback instanceof GraphRequestBatch.Callback) {
                    ((GraphRequestBatch.Callback) callback).onBatchCompleted(batch);
                }
            }
        }
    }
}
