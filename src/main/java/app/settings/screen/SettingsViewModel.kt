/*
 * Abstract base view model that holds the settings list as MutableLiveData, which SettingsFragment
 * observes.
 */
package app.settings.screen

import app.base.model.ErrorHandlingViewModel
import app.settings.domain.SettingsItem
import androidx.lifecycle.MutableLiveData

abstract class SettingsViewModel : ErrorHandlingViewModel() {
    val settings = MutableLiveData<List<SettingsItem>>()
}
