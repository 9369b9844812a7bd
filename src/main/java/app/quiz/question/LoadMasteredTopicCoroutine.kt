/*
 * Looks up the achievement whose topicName equals the player's level and, if one exists, starts a
 * SubmitMasteryAchievementCoroutine in the view model's scope. That task uses viewModel.player,
 * not the constructor's player.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import com.sellenia.edlock.data.model.sources.network.Player

class LoadMasteredTopicCoroutine(private val player: Player,
                                 private val viewModel: BaseQuizQuestionViewModel
) {

    suspend fun execute() {

        val response = viewModel.userRepository.getAchievements(
            viewModel.authRepository.getSessionToken(),
            viewModel.userRepository.getPlayerId(),
            true
        ).data?.masteredTopics?.firstOrNull { it.topicName == player.level }


        response?.let {
            // If viewModel.player is null, this inner let yields null, so the elvis branch below
            // also runs.
            viewModel.player?.let { currentPlayer ->
                viewModel.launchInScope {
                    val subTask = SubmitMasteryAchievementCoroutine(currentPlayer, viewModel, response)
                    subTask.execute()
                }
            }
        } ?: run {
            // Reached when no mastered topic matches or when viewModel.player is null.
            viewModel.errorEvent.value = false
        }
    }
}
