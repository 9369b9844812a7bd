/*
 * View model for topic quizzes that hands all nine injected sources straight to
 * BaseQuizQuestionViewModel and overrides two hooks. The question count comes from quizInfo, and
 * applying any TopicDetails turns the topic off instead of using their content.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import com.sellenia.edlock.data.model.sources.network.topic.TopicDetails
import app.prefs.SettingsStore
import app.prefs.settings.SettingsSource
import app.data.manager.TipManager
import app.data.repository.PlayerSource
import app.data.repository.ClapSource
import app.data.repository.UserApiSource
import app.data.repository.ExerciseSource
import app.data.repository.FileUploadSource
import app.data.repository.PromoCodeSource

class TopicQuizQuestionViewModel(
    prefs: SettingsStore,
    settingsPreferences: SettingsSource,
    playerRepository: PlayerSource,
    questionRepository: ClapSource,
    userRepository: UserApiSource,
    tipRepository: ExerciseSource,
    tipController: TipManager,
    fileRepository: FileUploadSource,
    codeRepository: PromoCodeSource
) : BaseQuizQuestionViewModel(
    prefs, settingsPreferences, playerRepository, questionRepository,
    userRepository, tipRepository, tipController, fileRepository, codeRepository
) {
    /**
     * A getter, so it is read from quizInfo on each access and follows later changes to it.
     */
    override val questionCount: Int get() = quizInfo.quizCount

    /**
     * The topicDetails argument is ignored; both the topic flag and its visibility event become
     * false.
     */
    override fun applyTopicDetails(topicDetails: TopicDetails) {
        topicEnabled = false
        // Setting the event as well as the field lets observers receive the hidden state.
        topicVisibilityEvent.value = false
    }
}
