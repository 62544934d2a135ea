// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.appevents.codeless;

import java.util.Timer;

/** Indexes the view tree of the current screen on a timer. */
public class ViewIndexer {
    public Timer timer;
    public String previousDigest;
    public String lastTree;

    /** Starts the indexing task on a new timer, once a second, in place of any earlier one. */
    public static void b(ViewIndexer indexer, ViewIndexer$schedule$indexingTask$1 task) {
        if (indexer.timer != null) {
            indexer.timer.cancel();
        }
        indexer.previousDigest = null;
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(task, 0, 1000);
        indexer.timer = timer;
    }

    /** Keeps the latest view tree (there is no server to send it to). */
    public static void a(String tree, ViewIndexer indexer) {
        indexer.lastTree = tree;
    }
}
