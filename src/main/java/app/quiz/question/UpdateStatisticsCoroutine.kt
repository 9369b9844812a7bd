/*
 * Fetches a topic's lesson score with the session token and player id, adds a NavigationTarget
 * filter for the progress band, then refreshes the license; exceptions from these calls propagate
 * and skip the refresh.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import app.ui.flow.NavigationTarget

suspend fun BaseQuizQuestionViewModel.updateStatistics(topicId: String) {
    val token = authRepository.getSessionToken()
    val userId = userRepository.getPlayerId()

    var courseTimeView = userRepository.getLessonScore(topicId, token, userId)

    val progress = courseTimeView.progressItem.progress
    // 100 gives MASTERY_ACHIEVED, other values from 50 up give PROGRESS_50, 1 to 49 give PROGRESS,
    // and 0 or less adds no filter; for example 73 maps to PROGRESS_50.
    val target = when {
        progress == 100 -> NavigationTarget.MASTERY_ACHIEVED
        progress >= 50 -> NavigationTarget.PROGRESS_50
        progress > 0 -> NavigationTarget.PROGRESS
        else -> null
    }
    target?.let { analytics.addFilter(it) }

    refreshLicense()
}
