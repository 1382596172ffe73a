/*
 * Wraps one SharedPreferences file in a static instance. init opens the file and getInstance
 * returns it, so getInstance returns null until init has run. Reads take a default for missing
 * keys, and each write is applied immediately.
 */
package com.talbelix.student.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, opened by App.initPrefs.
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context, String name, int mode) {
        prefs = context.getSharedPreferences(name, mode);
    }

    public static void init(Context context, String name, int mode) {
        // A second init replaces the instance, while holders of the old one keep the file they
        // opened.
        instance = new SharedPreferencesUtil(context, name, mode);
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public String getString(String key) {
        // A missing key gives the empty string.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 没有存过时为 false。
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void removeAll() {
        // Clears every key in this file, not only the ones written through this class.
        prefs.edit().clear().apply();
    }
}
