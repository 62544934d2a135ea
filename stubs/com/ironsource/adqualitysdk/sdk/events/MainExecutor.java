// Stand-in for ironSource Ad Quality SDK internals (not served under these names): only what the app calls.
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the SDK's pending events, each under its URL, and the handler the requests run on. */
public class MainExecutor {
    private static Handler handler;
    private final Map<String, String> events = new LinkedHashMap<>();

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Keeps body under url until it is sent. */
    public synchronized void store(String url, String body) {
        events.put(url, body);
    }

    /** Hands the event stored under url on: it is no longer pending. */
    public synchronized void send(String url) {
        events.remove(url);
    }

    /** How many pending events have a URL starting with prefix. */
    public synchronized int count(String prefix) {
        int n = 0;
        for (String url : events.keySet()) {
            if (url.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /** Up to limit pending events whose URL starts with prefix, URL to body, oldest first. */
    public synchronized Map<String, String> fetch(String prefix, int limit) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : events.entrySet()) {
            if (result.size() >= limit) {
                break;
            }
            if (e.getKey().startsWith(prefix)) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }
}
