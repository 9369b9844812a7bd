/*
 * Returns true only when the package manager resolves an activity for the AnswerView's
 * speech-recognizer intent.
 */
package app.answer.view

import android.content.Context
import com.sellenia.edlock.component.widget.view.answer.AnswerView

class ResolvableIntentChecker(
    private val view: AnswerView,
    private val context: Context
) : () -> Boolean {
    override fun invoke(): Boolean {
        return view.speechUtils.buildRecognizerIntent()
            .resolveActivity(context.packageManager) != null
    }
}
