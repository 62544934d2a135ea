package androidx.core.graphics.drawable;

import android.os.Bundle;

/** The app's small Bundle helpers. */
public final class a_2 {
    private a_2() {
    }

    /** A Bundle holding one string under key. */
    public static Bundle f(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
