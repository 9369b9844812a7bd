/*
 * Holds one SharedPrefsSettings on the app instance, created on the first getDao call and returned
 * on every later call.
 */
package app.utils

import app.prefs.SettingsStore
import app.prefs.SharedPrefsSettings
import com.sellenia.edlock.App

class AppDaoHolder {

    companion object {

        private val daoLazy = lazy { SharedPrefsSettings(App.instance) }

        fun getDao(): SettingsStore {
            return daoLazy.value
        }

    }

}
