package com.sellenia.edlock.component.quiz.splash

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel

/** Where the splash's skip button leads. */
class QuizCommand {
    enum class QuizPlayState { INACTIVE_NO_GAME, INACTIVE_NO_TOPIC, INACTIVE_NO_QUESTIONS, START_QUIZ }
}

/**
 * Read from what the round has loaded so far: the player, its topic, a question. While the player
 * is not loaded there is nothing to play yet, so Skip opens the unlock screen; a load still under
 * way is no sign of INACTIVE_NO_GAME, which lets the user through.
 */
internal val BaseQuizQuestionViewModel.playState: QuizCommand.QuizPlayState
    get() = when {
        player == null -> QuizCommand.QuizPlayState.INACTIVE_NO_QUESTIONS
        player?.topicID == null -> QuizCommand.QuizPlayState.INACTIVE_NO_TOPIC
        currentQuestion == null -> QuizCommand.QuizPlayState.INACTIVE_NO_QUESTIONS
        else -> QuizCommand.QuizPlayState.START_QUIZ
    }

/** Loads the round's first question into the question cache and the view model. */
internal fun BaseQuizQuestionViewModel.prepareRound() = getNextQuestionWithDelay()
