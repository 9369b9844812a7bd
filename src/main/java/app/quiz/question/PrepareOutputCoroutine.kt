/*
 * Builds the UserAnswers payload for one answered question. The SessionInfo is filled from the
 * session token, the player, the device and the locale. At most one AnsweredItem is added, and
 * only when questionLiveData holds a question; otherwise the item list stays empty. The caller
 * supplies the start time, and the end time is taken when this runs.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import app.answer.model.AnsweredItem
import app.answer.model.SessionInfo
import app.answer.model.UserAnswers
import app.locale.LocaleManager
import app.task.ViewUtils
import app.ui.quiz.Answer
import app.ui.quiz.AnswerType
import com.sellenia.edlock.data.model.sources.network.answer.InsertType
import com.sellenia.edlock.data.model.sources.network.answer.ResultType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal suspend fun BaseQuizQuestionViewModel.prepareOutput(answer: Answer, questionStartTime: Date): UserAnswers {
    val token = authRepository.getSessionToken()
    // The id joins the token, the player id and the view model's own sessionId, and the same id is
    // used in both the session and the answered item.
    val sessionId = "EdlockSession_${token}_${userRepository.getPlayerId()}_${this.sessionId}"
    val sessionData = SessionInfo(
        deviceOS = "", deviceModel = "", appVersion = "", appId = "",
        app = "", appVersionCode = 1, locale = "", appSessionId = sessionId
     )
    var answeredItems = listOf<AnsweredItem>()
    val endTime = Date()
    val question = questionLiveData.value

    sessionData.app = "com.example.times.tables"
    sessionData.appVersion = "5.14.0"
    // With a player, its id becomes the version code (1 if it does not parse as an Int) and its
    // level becomes the topic name; without a player, the topic name is empty.
    val topicInfo = player?.run {
        sessionData.appVersionCode = id.toIntOrNull() ?: 1
        level
    } ?: run {
        ""
    }
    sessionData.deviceOS = ViewUtils.deviceOS
    sessionData.appId = answerText
    sessionData.deviceModel = ViewUtils.deviceModel
    sessionData.locale = LocaleManager.getSelected().language

    question?.run {
        val timeZone = TimeZone.getTimeZone("UTC")
        val formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            this.timeZone = timeZone
        }.format(questionStartTime)
        // Elapsed milliseconds up to endTime; for example, a start 2500 ms before endTime gives
        // 2500.
        val time = endTime.time - questionStartTime.time
        var resultType = ResultType.INCORRECT
        // A disputed answer is recorded as DISPUTED even if it would count as correct; any other
        // answer that is not automatically correct stays INCORRECT.
        if (answer.isDisputed)
            resultType = ResultType.DISPUTED
        else if (answer.isAutomaticallyCorrect())
            resultType = ResultType.CORRECT
        val answerType = when(answer.type) {
            AnswerType.DEFAULT -> InsertType.CHOICE
            AnswerType.VOICE -> InsertType.VOICE
            AnswerType.INPUT -> InsertType.TEXT
        }
        answeredItems = listOf(
            AnsweredItem(
                endTime = questionId, result = resultType.name,
                startTime = time, input = answerType.name,
                itemNumber = null, timeAsked = formattedDate,
                questionSet = questionSet, answerGiven = answer.answerText,
                topicName = topicInfo, appSessionId = sessionId
            )
        )
    }
    return UserAnswers(session = sessionData, answeredItems = answeredItems)
}
