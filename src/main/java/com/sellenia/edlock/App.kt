/*
 * Sets the app up at launch: it rebuilds LocaleManager's language list from the languages string
 * array, gives LocaleManager a PreferencesStore whose change listener is already registered, and
 * restores the saved selection. It then registers the title and configuration callbacks, installs
 * ValidationSettings, publishes the instance and starts Koin with appModules as the last step.
 */
package com.sellenia.edlock

import android.app.Application
import app.prefs.settings.PreferencesStore
import app.ui.profile.ApplicationLanguage
import app.locale.ActivityTitleCallbacks
import app.locale.ConfigChangeCallbacks
import app.locale.LocaleManager
import com.edplus.times.tables.R
import app.forms.ValidationSettings
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import com.sellenia.edlock.di.appModules

class App : Application()
{
    private fun init()
    {
        instance = this
    }
    override fun onCreate()
    {
        super.onCreate()
        // Clearing first stops the list from keeping earlier entries next to the ones re-read
        // below.
        LocaleManager.languages.clear()
        if (resources != null)
        {
            // Each entry reads "title|language|region|script", the last two optional
            for (item in resources.getStringArray(R.array.languages))
            {
                val parts = item.split("|")
                val lang = parts[0]
                // An entry without a second field throws here. Missing third and fourth fields
                // become empty strings, so "English|en" gives language "en", title "English",
                // region "" and script "".
                val code = parts[1]
                val iso = parts.getOrNull(2) ?: ""
                val script: String = parts.getOrNull(3) ?: ""
                val locale = ApplicationLanguage(language = code, title = lang, region = iso, script = script)
                LocaleManager.languages.add(locale)
            }
        }
        val preferences = PreferencesStore(this)
        preferences.preferences.registerOnSharedPreferenceChangeListener(LocaleManager.preferenceListener)
        LocaleManager.preferences = preferences
        LocaleManager.restoreSelection()
        registerActivityLifecycleCallbacks(ActivityTitleCallbacks(LocaleManager))
        registerComponentCallbacks(ConfigChangeCallbacks(this, LocaleManager))
        ValidationSettings.install(this)
        init()

        startKoin { androidLogger(); androidContext(this@App); modules(appModules) }
    }

    companion object {
        /**
         * This is set only near the end of onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
    }
}
