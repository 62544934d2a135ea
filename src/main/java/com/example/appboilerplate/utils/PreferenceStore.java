/*
 * Wraps one SharedPreferences file named after the package plus "_preferences", opened in mode 0
 * (private). It offers typed save methods that apply asynchronously and reads that tolerate values
 * stored under a different type. Two lazily created singletons exist: getAppInstance takes its
 * context from FirebaseConfig, and getInstance takes it from the caller. Both open the same file
 * but are separate objects. Objects are stored as Gson JSON strings and read back with a Type
 * supplied by the caller.
 */
package com.example.appboilerplate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorberia.pentabitessentials.firebase.FirebaseConfig;

import java.lang.reflect.Type;

public final class PreferenceStore {
    public static PreferenceStore appInstance;
    public static PreferenceStore instance;
    public SharedPreferences preferences;

    public static PreferenceStore getAppInstance() {
        if (appInstance == null) {
            Context context = FirebaseConfig.getInstance().context;
            PreferenceStore preferenceStore = new PreferenceStore();
            preferenceStore.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            appInstance = preferenceStore;
        }
        return appInstance;
    }

    /**
     * The context argument matters only on the first call; later calls return the cached store.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            PreferenceStore preferenceStore = new PreferenceStore();
            preferenceStore.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            instance = preferenceStore;
        }
        return instance;
    }

    public void saveInt(Integer value, String key) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt(key, value.intValue());
        // apply writes to disk in the background without reporting failure, while the in-memory
        // value is visible at once.
        edit.apply();
    }

    public void saveObject(Object value, String key) {
        Gson gson = new Gson();
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, gson.toJson(value));
        edit.apply();
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * saveString under the name some callers use.
     */
    public void save(String key, String value) {
        saveString(key, value);
    }

    /**
     * saveBoolean under the name some callers use.
     */
    public void putBoolean(String key, boolean value) {
        saveBoolean(key, value);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        String stringValue = "";
        try {
            return this.preferences.getBoolean(key, false);
        } catch (ClassCastException e) {
            // The value may have been stored as a string
            try {
                stringValue = this.preferences.getString(key, stringValue);
            } catch (ClassCastException ignored) {
            }
            // Only "true", in any letter case and after trimming, gives true. A missing key, a
            // non-string value or any other text gives false.
            return Boolean.parseBoolean(stringValue.trim());
        }
    }

    public Object getObject(String key, Type type) {
        try {
            // A missing key reads as an empty string, which Gson turns into null. Malformed JSON
            // also returns null.
            return new Gson().fromJson(this.preferences.getString(key, ""), type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
