/*
 * Gives the settings screen the settings store and lock settings, and adds no logic of its own.
 */
package app.settings

import app.base.model.ErrorHandlingViewModel
import app.prefs.LockSettings
import app.prefs.SettingsStore

class SettingsViewModel(
    val preferences: SettingsStore,
    val protectionPreferences: LockSettings,
) : ErrorHandlingViewModel()
