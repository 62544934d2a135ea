// Stand-in for AppLovin SDK internals (not served): only what the app calls.
package com.applovin.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A viewability session: the ad view, the views over it and the events it records. */
public class s3 {
    public final List<String> events = new ArrayList<>();
    public View adView;
    public final List<Object> obstructions = new ArrayList<>();

    public static void d(s3 session, String event, Runnable then) {
        session.events.add(event);
        then.run();
    }

    public static void g(s3 session, View adView, List<?> obstructions) {
        session.adView = adView;
        session.obstructions.clear();
        session.obstructions.addAll(obstructions);
    }
}
