/*
 * Loads the list of ThirdApp entries once, when the view model is created, and exposes it as
 * LiveData.
 */
package app.thirdparty

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.ProgressSource
import app.model.ThirdApp
import app.prefs.SettingsStore

class ThirdPartyAppViewModel(
    val applicationRepository: ProgressSource,
    val prefs: SettingsStore
) : ErrorHandlingViewModel() {
    val thirdApps: MutableLiveData<List<ThirdApp>> = MutableLiveData()

    init {
        launchInScope {
            thirdApps.value = applicationRepository.getCategories()
        }
    }
}
