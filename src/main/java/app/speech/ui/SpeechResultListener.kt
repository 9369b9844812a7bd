package app.speech.ui

import app.ui.quiz.Answer

/**
 * Receives a finished voice answer, or notice that speech failed.
 */
interface SpeechResultListener {

    fun onAnswerReady(answer: Answer)

    fun onSpeechError()
}
