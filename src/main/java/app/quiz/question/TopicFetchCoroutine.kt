/*
 * Fetches topic details for the given id using the session token, then applies the response.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
internal suspend fun BaseQuizQuestionViewModel.fetchTopicDetails(quizId: Int) {
    val token = authRepository.getSessionToken()
    val topicResponse = authRepository.getTopicDetails(quizId, token)
    applyTopicDetails(topicResponse)
}
