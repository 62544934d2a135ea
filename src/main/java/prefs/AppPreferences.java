/*
 * Static read and write helpers over the app's shared preferences, each call resolving
 * PreferenceStore's app instance anew. Reads absorb type mismatches: int reads fall back to
 * parsing a stored string, and string reads fall back to the stored value's text. Int methods take
 * the value or default before the key; the others take the key first.
 */
package prefs;

import android.content.SharedPreferences;

import com.example.appboilerplate.utils.PreferenceStore;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The SDK's static preferences facade, in the forms its callers use (default-first and key-first), over the one
 * store: PreferenceStore's "<package>_preferences" file.
 */
public final class AppPreferences {

    /** The store's SharedPreferences, for callers that read it as a field; set on first use of the store. */
    public static SharedPreferences preferences;

    static {
        // Filled at class load only if the Firebase config already has a context; otherwise it
        // stays null until the first prefs() call.
        if (com.dorberia.pentabitessentials.firebase.FirebaseConfig.getInstance().context != null) {
            preferences = prefs();
        }
    }

    private AppPreferences() {}

    private static PreferenceStore store() {
        return PreferenceStore.getAppInstance();
    }

    public static SharedPreferences prefs() {
        // Reassigned on every call so the public field follows whatever preferences the current
        // store instance holds.
        preferences = store().preferences;
        return preferences;
    }

    public static boolean getBoolean(String key) {
        return store().getBoolean(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Checking contains first means an absent key yields defaultValue instead of whatever the
        // store's one-argument read returns.
        return prefs().contains(key) ? store().getBoolean(key) : defaultValue;
    }

    public static boolean getFlag(String key) {
        return getBoolean(key);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public static int getInt(String key) {
        return getInt(0, key);
    }

    public static int getInt(int defaultValue, String key) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // remote-config values may arrive as strings
            try {
                // Reached when the key holds a non-int: a stored " 42 " trims to 42, while "abc",
                // an empty string or a non-string value (getString's own ClassCastException) all
                // return defaultValue.
                return Integer.parseInt(prefs().getString(key, "").trim());
            } catch (RuntimeException notANumber) {
                return defaultValue;
            }
        }
    }

    public static int getIntOrDefault(int defaultValue, String key) {
        return getInt(defaultValue, key);
    }

    public static int read(String key) {
        return getInt(key);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            // The key exists but holds another type, so its raw value is turned into text; a
            // stored int 5 returns "5".
            return String.valueOf(prefs().getAll().get(key));
        }
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().saveBoolean(key, value);
    }

    public static void putInt(int value, String key) {
        store().saveInt(value, key);
    }

    public static void save(int value, String key) {
        putInt(value, key);
    }

    public static void saveInt(int value, String key) {
        putInt(value, key);
    }

    public static void putString(String key, String value) {
        store().saveString(key, value);
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void putMap(String key, Map<?, ?> value) {
        store().saveObject(value, key);
    }

    public static void putObject(String key, Object value) {
        store().saveObject(value, key);
    }

    public static Object getObject(String key, Type type) {
        return store().getObject(key, type);
    }

    public static Object getObjectOrNull(String key, Type type) {
        // Returns null for an absent key instead of calling the store's getObject.
        return prefs().contains(key) ? store().getObject(key, type) : null;
    }
}
