/*
 * A thin wrapper over the private night_reading preferences file, with typed getters and setters.
 * Each getInstance call builds a new helper from ReadingApplication.getInstance(), so that
 * application instance must exist first. Writes use apply(), so a read right after a put already
 * sees the new value while the disk write finishes later.
 */
package com.jaltafen.nightreading.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltafen.nightreading.ReadingApplication;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PreferenceHelper {
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("night_reading", Context.MODE_PRIVATE);
    }

    /** The system keeps one SharedPreferences per file, so every helper shares the same values. */
    public static PreferenceHelper getInstance() {
        return new PreferenceHelper(ReadingApplication.getInstance());
    }

    public String getString(String key) {
        // A key that was never stored gives null, so callers must handle null rather than an empty
        // string.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // defValue is returned only when the key is absent.
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
