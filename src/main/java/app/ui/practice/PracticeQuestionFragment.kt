/*
 * Practice variant of the quiz question view model. It passes all nine dependencies unchanged to
 * BaseQuizQuestionViewModel and overrides only the question count and the starting answer text.
 */
package app.ui.practice

import app.data.manager.TipManager
import app.data.repository.ClapSource
import app.data.repository.ExerciseSource
import app.data.repository.FileUploadSource
import app.data.repository.PlayerSource
import app.data.repository.PromoCodeSource
import app.data.repository.UserApiSource
import app.prefs.SettingsStore
import app.prefs.settings.SettingsSource
import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel

class PracticeQuestionFragment(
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
    prefs,
    settingsPreferences,
    playerRepository,
    questionRepository,
    userRepository,
    tipRepository,
    tipController,
    fileRepository,
    codeRepository
) {

    /**
     * A getter, so it reads quizInfo.practiceQuizCount on every access instead of caching it at
     * construction.
     */
    override val questionCount: Int get() = quizInfo.practiceQuizCount

    init {
        // Runs after the base-class constructor has finished, so it overwrites any answerText the
        // base class set.
        this.answerText = "EdlockStudy"
    }
}
