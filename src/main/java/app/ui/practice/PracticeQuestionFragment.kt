package app.ui.practice

import app.data.manager.ApplicationManager
import app.data.repository.ClapSource
import app.data.repository.ExerciseSource
import app.data.repository.FileUploadSource
import app.data.repository.PlayerSource
import app.data.repository.PromoCodeSource
import app.data.repository.UserApiSource
import app.prefs.SettingsStore
import app.prefs.settings.SettingsSource
import app.quiz.question.QuizQuestionViewModel

class PracticeQuestionFragment(
    prefs: SettingsStore,
    settingsPreferences: SettingsSource,
    playerRepository: PlayerSource,
    questionRepository: ClapSource,
    userRepository: UserApiSource,
    tipRepository: ExerciseSource,
    tipController: ApplicationManager,
    fileRepository: FileUploadSource,
    codeRepository: PromoCodeSource
) : QuizQuestionViewModel(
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
     * Read again from quizInfo on every access; it is never cached here.
     */
    override val questionCount: Int get() = quizInfo.getQuestionCount()

    init {
        // Runs after the base constructor, so this value replaces whatever the base set during
        // construction.
        this.answerText = "EdlockStudy"
    }
}
