/*
 * Fetches quiz exercises for the ranked player's id and passes them to analytics only when the
 * list is non-empty.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import app.ui.flow.IntroScreen

internal suspend fun BaseQuizQuestionViewModel.getTips() {
    val rank = userRepository.getRank()
    val tip = progressRepository.getExercises(rank.playerId, IntroScreen.QUIZ)
    if (tip.isNotEmpty()) analytics.setApplications(tip)
}
