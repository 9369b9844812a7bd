package app.profile.language

import app.locale.LocaleManager
import app.ui.profile.ApplicationLanguage
import app.user.SendLearnerRequestCoroutine
import com.sellenia.edlock.component.profile.language.PlayerProfileLanguageFragment
import java.util.Locale

class LanguageSelectedHandler(private val fragment: PlayerProfileLanguageFragment) :
    (ApplicationLanguage) -> Unit {

    override fun invoke(selectedLanguage: ApplicationLanguage) {
        // Picking the language already in use does nothing, so there is no needless recreate.
        if (selectedLanguage.isCurrentLanguage) {
            return
        }

        // apply selected language
        val activity = fragment.requireActivity()
        val languageCode = selectedLanguage.toTag()
        // The choice is stored before the activity is recreated so it outlives the recreate.
        LocaleManager.preferences.putString("key_language", languageCode)
        LocaleManager.updateApplicationLocale(
            activity,
            Locale.forLanguageTag(selectedLanguage.toTag())
        )

        fragment.apply {
            // The server is told only when a player is loaded. Otherwise only the local locale
            // changes.
            profileViewModel.player?.let { player ->
                val languageJob = SendLearnerRequestCoroutine(
                    player = player,
                    error = null,
                    viewModel = profileViewModel,
                    languageCode = languageCode
                )
                profileViewModel.launchInScope(languageJob)
            }
        }

        fragment.viewModel.launchInScope {
            fragment.viewModel.languages.value = LocaleManager.languages
        }

        // Runs last so the whole activity is rebuilt with the new locale.
        fragment.requireActivity().recreate()
    }
}
