package app.ui.practice

import androidx.navigation.NavDirections
import app.navigation.command.NavCommand
import app.prefs.SettingsStore

// Members the practice screens call on their shared view model (PracticeQuestionFragment is a
// view model), written from those callers.

fun PracticeQuestionFragment.navigate(directions: NavDirections) = postDirection(directions)

fun PracticeQuestionFragment.sendNavCommand(command: NavCommand) = postEvent(command)

/** A new round counts its answers from zero. */
fun PracticeQuestionFragment.resetProgress() {
    answerIndex = 0
    correctAnswerCount = 0
}

/** The round starts on a fresh question: the last round's one is not summarised again. */
fun PracticeQuestionFragment.generatePracticeRound() {
    currentQuestion = null
    savedAnswers = null
}

/** The practice frequency (3, 5 or 10) the welcome slider sets. */
var SettingsStore.quizFrequency: Int
    get() = practiceQuizCount
    set(value) { practiceQuizCount = value }
