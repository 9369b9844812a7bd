package app.speech.ui

import app.ui.quiz.Answer

/**
 * Lets callers show the speech prompt and submit a chosen answer.
 */
interface SpeechResultHandler {

    fun showPrompt()
    fun onAnswerSelected(answer: Answer)

}
