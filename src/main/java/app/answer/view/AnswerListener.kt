package app.answer.view

import app.model.entity.input.InputMethod
import app.ui.quiz.Answer
import app.ui.quiz.DictionState

/**
 * Receives answer, input-method result, speech-error and reset events.
 */
interface AnswerListener {
    fun onAnswered(answer: Answer, state: DictionState)

    fun onResult(input: InputMethod)

    fun onSpeechError()

    fun onReset2()

    fun onAnswerReady(answer: Answer)
}
