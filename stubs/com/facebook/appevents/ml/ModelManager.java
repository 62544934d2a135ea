// Stand-in for Facebook SDK internals (synthetic members not in the served API): only what the app calls.
package com.facebook.appevents.ml;

import java.io.File;

/** The on-device models and the rule files they use. */
public final class ModelManager {
    private ModelManager() {
    }

    /** One use case's model and rules; runs onReady once both are there. */
    public static final class TaskHandler {
        public final String useCase;
        public Model model;
        public File ruleFile;
        public Runnable onReady;

        public TaskHandler(String useCase) {
            this.useCase = useCase;
        }

        /** The rule file of the model has been downloaded. */
        public static void a(TaskHandler handler, Model model, File file) {
            handler.model = model;
            handler.ruleFile = file;
            if (handler.onReady != null) {
                handler.onReady.run();
            }
        }
    }
}
