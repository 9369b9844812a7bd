/*
 * Posts a clap count for the selected question media item, tagged with the player id and session
 * token; any exception is caught and goes no further.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import com.sellenia.edlock.data.model.sources.network.clap.ClapData

internal suspend fun BaseQuizQuestionViewModel.sendClapData(selectedId: Long, count: Int) {
    try {
        exerciseRepository.postClap(
            ClapData(playerID = userRepository.getPlayerId(),
                userID = authRepository.getSessionToken(),
                questionMediaID = selectedId,
                newClaps = count)
        )
    } catch (e: Exception) {
        e.message
    }
}
