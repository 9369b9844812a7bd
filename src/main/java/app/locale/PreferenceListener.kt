package app.locale

import android.content.SharedPreferences
import app.ui.profile.ApplicationLanguage

/**
 * Need to be registered using [android.content.SharedPreferences.registerOnSharedPreferenceChangeListener]
 * Listens preference changes over whole application, updates the selected language and notifies listeners
 */
object PreferenceListener : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Other keys are ignored, so unrelated preference writes do not reach listeners.
        if (key == "key_language") {
            // Selection is re-read from the preferences before any listener sees it.
            LocaleManager.restoreSelection()
            LocaleManager.listeners.forEach {
                // Each listener gets the language marked current by restoreSelection.
                it.onLanguageChanged(LocaleManager.languages.first(ApplicationLanguage::isCurrentLanguage))
            }
        }
    }
}
