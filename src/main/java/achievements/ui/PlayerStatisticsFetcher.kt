/*
 * Fetches a player's statistics and publishes the whole response, after marking the topic progress
 * entry that matches the player's level as current.
 */
package achievements.ui

import com.sellenia.edlock.data.model.sources.network.Player

internal class PlayerStatisticsFetcher(
    private val viewModel: AchievementsViewModel,
    private val player: Player
) {

    suspend fun fetch() {
        val sessionToken = viewModel.userRepository.getSessionToken()
        val response = viewModel.playerRepository.getStatistics(sessionToken, player.id)
        // If several entries match, the last one wins; if none matches, currentTopicProgress keeps
        // whatever the response already held.
        response.data?.topicProgress?.forEach {
            if (it.topic == player.level) {
                response.data!!.currentTopicProgress = it
            }
        }
        viewModel.statisticsData.value = response
    }
}
