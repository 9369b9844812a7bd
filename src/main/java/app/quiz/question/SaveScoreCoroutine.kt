/*
 * Records a tip use for the current player and submits it; toInt() throws if the stored player id
 * is not numeric.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import app.model.local.entity.TipEntity
import app.model.local.entity.TipUsageHistoryEntity

internal suspend fun BaseQuizQuestionViewModel.saveScore(quizInfo: TipEntity) {
    val organId = userRepository.getPlayerId().toInt()
    val score = TipUsageHistoryEntity(playerId = organId, tipId = quizInfo.id )
    progressRepository.submitExercise(score)
}
