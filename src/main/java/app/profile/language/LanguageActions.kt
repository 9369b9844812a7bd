/*
 * Callbacks for the language page: closing it and applying a language.
 */
package app.profile.language

import app.ui.callback2.PageClosedListener

interface LanguageActions : PageClosedListener {

    fun onLanguageApplied()
}
