// Stand-in for a permission-request library internal type (obfuscated name, not served): only what the app calls.
package vc;

import android.Manifest;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class b_2 {
    /** The permissions that are not granted through the plain runtime dialog. */
    public static final Set<String> a;

    static {
        Set<String> special = new LinkedHashSet<>();
        special.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        special.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        special.add(Manifest.permission.WRITE_SETTINGS);
        special.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        special.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        special.add(Manifest.permission.POST_NOTIFICATIONS);
        special.add(Manifest.permission.BODY_SENSORS_BACKGROUND);
        a = Collections.unmodifiableSet(special);
    }

    private b_2() {
    }
}
