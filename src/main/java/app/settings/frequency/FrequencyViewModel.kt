/*
 * View model exposing the settings store, imported here under the name FrequencyRepository.
 */
package app.settings.frequency

import app.base.model.ErrorHandlingViewModel
import app.data.repository.SettingsStore as FrequencyRepository

class FrequencyViewModel(
        val frequencyRepository: FrequencyRepository
) : ErrorHandlingViewModel()
