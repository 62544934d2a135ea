// Stand-in for IronSource / Unity LevelPlay internals (not served): only what the app calls.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

/** An ad's listener wrapper: keeps the last ad info and error it was told. */
public class dl {
    public LevelPlayAdInfo lastInfo;
    public LevelPlayAdError lastError;

    public static void o(dl wrapper, LevelPlayAdInfo info, LevelPlayAdError error) {
        wrapper.lastInfo = info;
        wrapper.lastError = error;
    }
}
