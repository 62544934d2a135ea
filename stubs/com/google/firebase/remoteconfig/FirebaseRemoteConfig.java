// Stand-in for Firebase Remote Config (not served): only what the app calls.
// There is no config server: the active values are the in-app defaults given to setDefaultsAsync.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but nothing in this stub reads them, so the minimum fetch interval
        // has no effect, unlike Firebase, where a fetch made within that interval returns cached
        // values instead of contacting the server.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads an XML defaults resource: {@code <defaultsMap><entry><key>k</key><value>v</value></entry>…</defaultsMap>}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Firebase takes its context from the initialized FirebaseApp; this stub looks up the
        // running application by reflection and fails the returned task when it finds none.
        Context context = applicationContext();
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No application context to read defaults from"));
        }
        Map<String, String> read = new HashMap<>();
        try {
            read.putAll(readDefaults(context.getResources(), resourceId));
        } catch (Exception e) {
            Log.e(TAG, "Could not read defaults resource " + resourceId, e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** No remote values exist: activating makes the defaults the active values; the result says whether anything changed. */
    public Task<Boolean> fetchAndActivate() {
        boolean changed;
        synchronized (this) {
            changed = !active.equals(defaults);
            active.clear();
            active.putAll(defaults);
        }
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    static Map<String, String> readDefaults(Resources resources, int resourceId) throws Exception {
        Map<String, String> result = new HashMap<>();
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            result.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        return result;
    }

    /** The callers give no Context: take the running application's, as Android itself records it. */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
