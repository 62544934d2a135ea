package ads.admob;

import ads.AdEventListener;

/**
 * The listener a background reload is given: it hears the reload's results and passes them to no
 * caller (every hook of AdEventListener is left as it is).
 */
public final class AdMobLoadOptions extends AdEventListener {
    public AdMobLoadOptions(int kind) {
        super(kind);
    }
}
