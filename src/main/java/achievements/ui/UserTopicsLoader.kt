/*
 * Requests the current player's topics with progress, in the selected locale, keeps only those
 * with progress above zero, and publishes them sorted. Mastered topics come first, then topics are
 * ordered by lowercase name, and ties are broken by descending progress.
 */
package achievements.ui

import app.locale.LocaleManager
import com.sellenia.edlock.data.model.sources.network.request.UserDataRequest

internal class UserTopicsLoader(private val viewModel: AchievementsViewModel) {

    @Suppress("ReplaceGetOrSet")
    suspend fun load() {
        val sessionToken = viewModel.userRepository.getSessionToken()
        val playerId = viewModel.playerRepository.getPlayerId()
        val selectedLocale = LocaleManager.getSelected().toTag()
        val request = UserDataRequest(
            sessionToken,
            playerId,
            userLocale = selectedLocale,
            includeProgress = true
        )
        val response = viewModel.userRepository.getUserTopics(request)
        // Example: an unmastered "Algebra" at 40 and a mastered "Zoology" at 90 come out as
        // Zoology, Algebra, because mastery is compared before names.
        viewModel.topicsData.value = response.data
            .filter { it.progress > 0 }
            .sortedWith(
                FallbackComparator(
                    compareBy(
                        IncompleteItemPredicate,
                        NameKeySelector
                    )
                )
            )
    }
}
