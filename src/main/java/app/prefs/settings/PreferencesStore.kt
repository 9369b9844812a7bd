/*
 * Gives PreferenceStore the app's default SharedPreferences, which are looked up from the context
 * only on first access.
 */
package app.prefs.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.prefs.PreferenceStore

class PreferencesStore(context: Context) : PreferenceStore() {

    override val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    companion object
}
