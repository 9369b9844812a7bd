/*
 * Suspending extension that gets claps from exerciseRepository and asks it for their total; any
 * Exception thrown there is caught, so none reaches the caller.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
suspend fun BaseQuizQuestionViewModel.sendDataToApi() {
    try {
        val userId = exerciseRepository.getClaps()
        val totalScore = exerciseRepository.computeClapTotal(userId)
        totalScore.toString()
    } catch (e: Exception) {
        // Failures are ignored
    }
}
