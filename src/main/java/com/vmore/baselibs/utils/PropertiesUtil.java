/*
 * Process-wide wrapper over one private SharedPreferences file named "properties", with typed
 * getters and putters keyed by the SpKey constants. init must run before getInstance, which
 * returns null until then, and App.onCreate does this. Each put writes through apply(), so the new
 * value can be read at once while the disk write happens in the background.
 */
package com.vmore.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences, so they survive until changed.
 */
public class PropertiesUtil {

    /**
     * Key names shared by writers and readers, so both sides address the same entries.
     */
    public static class SpKey {
        public static final String HAS_SCREEN = "has_screen";
        public static final String HAS_VIDEO_VERIFIED = "has_video_verified";
        public static final String MIN_AGE = "min_age";
        public static final String MAX_AGE = "max_age";
        public static final String SCREEN_PROVINCE = "screen_province";
        public static final String SCREEN_CITY = "screen_city";
    }

    private static PropertiesUtil instance;

    private final SharedPreferences preferences;

    private PropertiesUtil(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Calling it again replaces the instance but still addresses the same file.
     */
    public static void init(Context context) {
        instance = new PropertiesUtil(context.getSharedPreferences("properties", Context.MODE_PRIVATE));
    }

    public static PropertiesUtil getInstance() {
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
