// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents.codeless;

import java.util.TimerTask;

/** The periodic indexing step: runs the work it was given. */
public class ViewIndexer$schedule$indexingTask$1 extends TimerTask {
    public final Runnable work;

    public ViewIndexer$schedule$indexingTask$1(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        if (work != null) {
            work.run();
        }
    }
}
