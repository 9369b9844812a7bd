/*
 * The contract through which an answer input passes back results, changes of input mode and speech
 * failures, and by which it is told to release.
 */
package app.answer.view

import app.model.entity.input.InputMethod
import app.ui.quiz.Answer
import app.ui.quiz.DictionState

interface AnswerListener {
    fun onResult(answer: Answer, config: DictionState?)

    fun onViewStateChanged(state: InputMethod)

    fun onSpeechError()

    fun release()

    fun onAnswerReady(answer: Answer)
}
