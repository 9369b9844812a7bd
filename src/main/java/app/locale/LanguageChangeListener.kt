/*
 * Declares a callback that receives the newly selected application language.
 */
package app.locale

import app.ui.profile.ApplicationLanguage

interface LanguageChangeListener {

    fun onLanguageChanged(language: ApplicationLanguage)
}
