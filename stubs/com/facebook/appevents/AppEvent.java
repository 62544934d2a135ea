// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents;

import android.os.Bundle;

/** One logged event: its name and parameters. */
public final class AppEvent {
    public final String name;
    public final Bundle parameters;

    public AppEvent(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
