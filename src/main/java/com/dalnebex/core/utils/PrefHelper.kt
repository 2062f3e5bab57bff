package com.dalnebex.core.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Small helpers over SharedPreferences. Java callers reach it through PrefHelper.INSTANCE.
 */
object PrefHelper {

    /**
     * The app's default preferences file, the same one CoreModule.provideSharedPrefs injects.
     */
    fun defaultPrefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Stores value under key with the putter matching its type; null removes the key. A Double is
     * kept as a Float, and any other type as its toString(). Written asynchronously with apply().
     */
    fun set(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
