/*
 * Handles a tap on a language row: unless it is already current, it stores and applies the new
 * locale, sends it to the server through the profile view model, reloads the language list and
 * recreates the activity.
 */
package app.profile.language

import app.locale.LocaleManager
import app.ui.profile.ApplicationLanguage
import com.sellenia.edlock.component.profile.language.PlayerProfileLanguageFragment
import java.util.Locale

class LanguageSelectedHandler(private val fragment: PlayerProfileLanguageFragment) :
    (ApplicationLanguage) -> Unit {

    override fun invoke(selectedLanguage: ApplicationLanguage) {
        // Tapping the current language does nothing, so no recreate happens.
        if (selectedLanguage.isCurrentLanguage) {
            return
        }

        // apply selected language
        val activity = fragment.requireActivity()
        val languageCode = selectedLanguage.toTag()
        LocaleManager.preferences.writePref("key_language", languageCode)
        LocaleManager.updateLocale(
            activity,
            Locale.forLanguageTag(selectedLanguage.toTag())
        )

        fragment.apply {
            // The learner request is skipped when the view model holds no player.
            profileViewModel.player?.let { player ->
                profileViewModel.sendLearnerRequest(player, languageCode)
            }
        }

        fragment.languageViewModel.launchInScope {
            fragment.languageViewModel.languages.value = LocaleManager.languages
        }

        fragment.requireActivity().recreate()
    }
}
