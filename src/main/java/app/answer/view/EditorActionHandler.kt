/*
 * Handles the keyboard's Done action on the answer field. It marks a submit as pending on the
 * AnswerView and hides the soft keyboard; submitting itself is left to the view.
 */
package app.answer.view

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.sellenia.edlock.component.widget.view.answer.AnswerView

class EditorActionHandler(
    private val view: AnswerView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard is hidden only if the input service is available.
            view.submitPending = true
            (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            return true
        }
        // Returning false lets the TextView apply its default handling to every other action.
        return false
    }
}
