/*
 * Holds the language list for the page, loading LocaleManager.languages into the LiveData once
 * when the view model is created.
 */
package app.profile.language

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.locale.LocaleManager
import app.ui.profile.ApplicationLanguage

class PlayerProfileLanguageViewModel : ErrorHandlingViewModel() {
    val languages = MutableLiveData<List<ApplicationLanguage>>()

    init {
        launchInScope {
            languages.value = LocaleManager.languages
        }
    }
}
