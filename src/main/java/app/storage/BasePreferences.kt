package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit

abstract class BasePreferences(protected val preferences: SharedPreferences) {

    // Picks the editor call by the runtime type of the value; anything else is stored as a string
    fun <Value> putValue(key: String, value: Value) {
        // Values other than Float, Int, String or null fail the cast; null removes the key.
        // Changes are applied asynchronously.
        preferences.edit {
            when (value) {
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                else -> putString(key, value as String?)
            }
        }
    }

}
