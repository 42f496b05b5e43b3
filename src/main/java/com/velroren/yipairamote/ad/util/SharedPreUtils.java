package com.velroren.yipairamote.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velroren.yipairamote.ad.application.App;

/**
 * Reads and writes the app's flags in the private preferences file "config". The file is opened
 * from App.getContext(), so the methods must not be called before App.onCreate has run.
 */
public class SharedPreUtils {

    private static final String FILE_NAME = "config";
    private static SharedPreUtils sInstance;

    private SharedPreUtils() {
    }

    /**
     * Looked up on each call rather than kept, so it always belongs to the current App (Android
     * caches the file per process, so this is cheap).
     */
    private SharedPreferences getSp() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreUtils getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreUtils.class) {
                if (sInstance == null)
                    sInstance = new SharedPreUtils();
            }
        }
        return sInstance;
    }

    /**
     * Written with apply(), so the value is readable at once and saved to disk in the background.
     */
    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }
}
