// Stand-in for Unity LevelPlay mediation (not served): only what the app calls.
package com.unity3d.mediation;

import android.content.Context;
import android.content.res.Configuration;

/** A banner size in dp. */
public final class LevelPlayAdSize {
    public static final LevelPlayAdSize BANNER = new LevelPlayAdSize(320, 50);
    public static final LevelPlayAdSize LARGE = new LevelPlayAdSize(320, 90);
    public static final LevelPlayAdSize MEDIUM_RECTANGLE = new LevelPlayAdSize(300, 250);

    private final int width;
    private final int height;

    private LevelPlayAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The screen's full width, 50 dp high on phones and 90 dp on tablets. */
    public static LevelPlayAdSize createAdaptiveAdSize(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return new LevelPlayAdSize(configuration.screenWidthDp, configuration.smallestScreenWidthDp >= 600 ? 90 : 50);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
