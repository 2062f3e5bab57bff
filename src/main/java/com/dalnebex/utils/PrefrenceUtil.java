package com.dalnebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's own preferences file Pref_Name, apart from the default
 * preferences (deep link and shared post ids, the story flag, the video cover flag, ...). A null
 * context reads as the default value and writes nothing.
 */
public class PrefrenceUtil {

    public static final String Pref_Name = "app_prefrence";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
    }

    public static void SavePrefrence(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored string, or "" when none is stored.
     */
    public static String getPrefrence(Context context, String key) {
        if (context == null) {
            return "";
        }
        String value = prefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void SavePrefrenceBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored flag, or false when none is stored.
     */
    public static boolean getPrefrenceBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Empties the preferences file named prefName (normally Pref_Name), for example at logout.
     */
    public static void clearPrefrence(Context context, String prefName) {
        if (context == null) {
            return;
        }
        context.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
