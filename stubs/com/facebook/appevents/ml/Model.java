// Stand-in for Facebook SDK internals (synthetic members not in the served API): only what the app calls.
package com.facebook.appevents.ml;

import java.io.File;

/** An on-device model read from its file. */
public final class Model {
    public final File modelFile;

    public Model(File modelFile) {
        this.modelFile = modelFile;
    }
}
