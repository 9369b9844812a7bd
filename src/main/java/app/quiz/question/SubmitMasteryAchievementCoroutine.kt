/*
 * Checks whether progress for the player's level is already stored, and records the mastered topic
 * when it is not. A non-null getProgress result sets errorEvent to false. A null result sets it to
 * true and then saves an entity built from the session token, the player id and the given topic's
 * id and name. Any Exception from either repository call is caught and dropped.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import app.model.local.entity.MasteredTopicsItemEntity
import com.sellenia.edlock.data.model.sources.network.Player
import com.sellenia.edlock.data.model.sources.network.achievements.MasteredTopicsItem

class SubmitMasteryAchievementCoroutine(private val player: Player,
                                        private val viewModel: BaseQuizQuestionViewModel,
                                        private val item: MasteredTopicsItem
) {

    suspend fun execute() {
        try {
            val response = viewModel.userRepository.getProgress(
                viewModel.authRepository.getSessionToken(),
                viewModel.userRepository.getPlayerId(),
                player.level
            )

            if (response != null) {
                viewModel.errorEvent.value = false
            } else {
                // This is set before the save, so observers still see true if saveProgress then
                // throws.
                viewModel.errorEvent.value = true

                // No stored entry yet for this topic, so save one
                viewModel.userRepository.saveProgress(
                    MasteredTopicsItemEntity(
                        id = null,
                        userId = viewModel.authRepository.getSessionToken(),
                        playerId = viewModel.userRepository.getPlayerId(),
                        topicId = item.topicId,
                        topicName = item.topicName)
                )
            }

        } catch (exception: Exception) {
            exception.message
        }

    }
}
