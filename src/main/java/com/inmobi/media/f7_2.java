package com.inmobi.media;

import android.view.KeyEvent;
import android.view.View;

/**
 * A screen that closes on the back key, for BackKeyListener's modes other than 0 and 1: a release
 * of the back key runs onBack and is consumed; every other key event passes through.
 */
public class f7_2 {
    public final Runnable onBack;

    public f7_2(Runnable onBack) {
        this.onBack = onBack;
    }

    public static boolean a(f7_2 target, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            target.onBack.run();
            return true;
        }
        return false;
    }
}
