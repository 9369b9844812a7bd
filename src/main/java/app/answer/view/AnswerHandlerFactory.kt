/*
 * Supplies a new AnswerAdapter on each call, wired to report finished answers to the given
 * AnswerView.
 */
package app.answer.view

import com.sellenia.edlock.component.widget.view.answer.AnswerView
import quiz.question.adapter.AnswerAdapter

class AnswerHandlerFactory(
    private val answerView: AnswerView
) : () -> AnswerAdapter {
    override fun invoke(): AnswerAdapter {
        return AnswerAdapter(answerView::onAnswerReady)
    }
}
