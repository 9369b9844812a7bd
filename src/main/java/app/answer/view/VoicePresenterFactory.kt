/*
 * Creates a SpeechInputView over the AnswerView's answer binding. It reuses the view's speech
 * utilities and answer manager, and the view itself receives the results.
 */
package app.answer.view

import app.speech.ui.SpeechInputView
import com.sellenia.edlock.component.widget.view.answer.AnswerView

class VoicePresenterFactory(
    private val view: AnswerView
) : () -> SpeechInputView {
    override fun invoke(): SpeechInputView {
        return SpeechInputView(
            binding = view.binding.answerBinding,
            resultListener = view,
            speech = view.speechUtils,
            answerManager = view.answerManager
        )
    }
}
