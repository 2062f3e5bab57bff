package com.solbedex.device;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {
    /**
     * All values share the private "SolbeDexPrefs" file. apply() writes to disk in the background,
     * but reads right after it already see the new value.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SolbeDexPrefs", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SolbeDexPrefs", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key yields "", never null.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("SolbeDexPrefs", Context.MODE_PRIVATE).getString(key, "");
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("SolbeDexPrefs", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
