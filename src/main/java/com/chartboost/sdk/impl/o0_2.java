package com.chartboost.sdk.impl;

import android.media.MediaPlayer;

/** A video player of the ad SDK; b is its player error step. */
public class o0_2 {
    /** The error is not handled here: false lets the player report it on. */
    public static boolean b(o0_2 target, MediaPlayer player, int what, int extra) {
        return false;
    }
}
