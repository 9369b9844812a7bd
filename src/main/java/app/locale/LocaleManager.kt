/*
 * Keeps one global list of application languages. restoreSelection marks exactly one of them as
 * current, using the stored tag or else the system locale. applyLocale then forces that language
 * into a context's resources and into the JVM default locale. preferences must be set and
 * languages filled before restoreSelection runs. restoreSelection must run before getSelected or
 * applyLocale.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import app.prefs.settings.PreferencesStore
import app.ui.profile.ApplicationLanguage
import java.util.Locale

object LocaleManager {

    lateinit var preferences: PreferencesStore

    val languages = arrayListOf<ApplicationLanguage>()
    val listeners = arrayListOf<LanguageChangeListener>()

    fun getSelected(): ApplicationLanguage {
        // Throws NoSuchElementException when no language is flagged, for example before
        // restoreSelection has run.
        return languages.first { it.isCurrentLanguage }
    }

    val preferenceListener = PreferenceListener

    fun localeFromConfiguration(configuration: Configuration): Locale {
        val locales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListCompat.wrap(configuration.locales)
        } else {
            LocaleListCompat.create(configuration.locale)
        }
        // Only the first, highest-priority locale of the configuration is returned.
        return locales.get(0)
    }

    fun applyLocale(context: Context) {
        val primary: Locale = Locale.forLanguageTag(getSelected().toTag())
        updateLocale(context, primary)

        val applicationContext = context.applicationContext
        // The application context has its own Resources, so it is updated as well; when the given
        // context is already that object, the second update is skipped.
        if (applicationContext !== context) {
            updateLocale(applicationContext, primary)
        }
    }

    fun restoreSelection() {
        val storedTag = preferences.readPref("key_language", "")
        languages.forEach { it.isCurrentLanguage = false }

        val selected = when {
            storedTag.isNotEmpty() -> {
                // A stored tag that matches no language falls back to the first language.
                languages.find { it.toTag() == storedTag } ?: languages.first()
            }
            else -> {
                var current = languages.first()

                try {
                    val configuration = Resources.getSystem().configuration
                    val locale = localeFromConfiguration(configuration)
                    // The match is exact string equality of tags; no looser language-only match is
                    // tried.
                    val language = languages.find { it.toTag() == locale.toLanguageTag() }

                    if (language != null) {
                        current = language
                    }
                } catch (exc: Exception) {
                    // keep the first language
                    exc.message
                }

                current
            }
        }

        selected.isCurrentLanguage = true
    }

    fun updateLocale(context: Context, locale: Locale) {
        // The JVM default is set even when the resources already use this locale and the method
        // returns early.
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = resources.configuration

        if (localeFromConfiguration(configuration) == locale) {
            return
        }

        val clone = Configuration(resources.configuration)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            clone.setLocales(LocaleList(locale))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            clone.setLocale(locale)
        } else {
            clone.locale = locale
        }

        resources.updateConfiguration(clone, resources.displayMetrics)
    }
}
