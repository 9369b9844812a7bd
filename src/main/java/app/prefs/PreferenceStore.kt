/*
 * Provides typed read and write helpers over a SharedPreferences that subclasses supply. The
 * runtime type of the default or the value picks the matching getter or putter.
 */
package app.prefs

import android.content.SharedPreferences
import java.io.IOException

abstract class PreferenceStore {

    abstract val preferences: SharedPreferences

    /**
     * Unsupported types throw IOException, and so does a null default, because no branch matches
     * it. The result is an unchecked cast to T.
     */
    fun <T> readPref(key: String, default: T): T {
        return when (default) {
            is Boolean -> preferences.getBoolean(key, default) as T
            is Int -> preferences.getInt(key, default) as T
            is Long -> preferences.getLong(key, default) as T
            is Float -> preferences.getFloat(key, default) as T
            is String -> preferences.getString(key, default) as T
            else -> throw IOException()
        }
    }

    fun <T> writePref(key: String, value: T) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IOException()
        }
        // Reached only when a branch matched, so an unsupported value writes nothing. apply
        // updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
