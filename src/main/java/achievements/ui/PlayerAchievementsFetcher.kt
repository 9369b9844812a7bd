/*
 * Fetches a player's achievements with the stored session token and publishes them to the view
 * model, sorted by lowercase type and then by name.
 */
package achievements.ui

import com.sellenia.edlock.data.model.sources.network.Player

internal class PlayerAchievementsFetcher(
    private val viewModel: AchievementsViewModel,
    private val player: Player
) {
    @Suppress("ReplaceGetOrSet")
    suspend fun fetch() {
        val sessionToken = viewModel.userRepository.getSessionToken()
        val response = viewModel.playerRepository.getAchievements(
            sessionToken,
            player.id,
            includeHidden = false
        )
        // Mastered-topic achievements are left out of the list
        response.data?.achievements?.let { items ->
            viewModel.achievementsData.value = items
                .filter { it.type != "Topics.TopicMastered" }
                .sortedWith(compareBy(AchievementKeySelector, AchievementTitleSelector))
        }
    }
}
