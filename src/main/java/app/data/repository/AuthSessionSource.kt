package app.data.repository

import app.ui.menu.MenuSection
import androidx.lifecycle.MutableLiveData

/** Handles session persistence, tokens and language preferences. */
interface AuthSessionSource {
    /** Persists the provided [token]. */
    fun saveToken(token: String)

    /** Clears the active session information. */
    fun clearSession()

    /** Reloads local session data. */
    fun refresh()

    /** Performs user logout. */
    fun logout()

    /** Updates the preferred [language] code. */
    fun setLanguage(language: String)

    /** Resets local preferences. */
    fun reset()

    /** Observes the list of [MenuSection] items. */
    fun observeProfiles(): MutableLiveData<List<MenuSection>>
}
