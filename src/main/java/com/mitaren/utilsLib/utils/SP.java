/*
 * Keeps one process-wide wrapper around a private SharedPreferences file named after the package,
 * and init must run before get returns a usable instance. Plain values pass straight through,
 * while objects are written as Gson JSON strings and parsed back on read. Every put commits
 * asynchronously with apply.
 */
package com.mitaren.utilsLib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's SharedPreferences; objects are stored as Gson JSON.
 */
public class SP {
    private static SP instance;
    private final SharedPreferences sp;

    private SP(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to an
        // activity.
        instance = new SP(context.getApplicationContext());
    }

    public static SP get() {
        // This is null until init has run.
        return instance;
    }

    public String getString(String key) {
        // An absent key reads as an empty string, never null.
        return sp.getString(key, "");
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    /**
     * Null when the key is absent or its JSON no longer fits the class.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        try {
            // For an absent key, null goes to Gson, which returns null. JSON that does not parse
            // throws and ends in the catch.
            return new Gson().fromJson(sp.getString(key, null), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putObject(String key, Object value) {
        sp.edit().putString(key, new Gson().toJson(value)).apply();
    }
}
