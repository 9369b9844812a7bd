/*
 * Feeds language list updates into the page: each observed value is cast to a list of
 * ApplicationLanguage and handed to the fragment's submitLanguages.
 */
package app.profile.language

import androidx.lifecycle.Observer
import app.ui.profile.ApplicationLanguage
import com.sellenia.edlock.component.profile.language.PlayerProfileLanguageFragment

class LanguageListObserver<T>(private val playerProfileLanguageFragment: PlayerProfileLanguageFragment) :
    Observer<T> {

    override fun onChanged(value: T) {
        playerProfileLanguageFragment.submitLanguages(value as List<ApplicationLanguage>)
    }
}
