/*
 * A single stateless focus listener that hides the soft keyboard when its view loses focus.
 * Gaining focus does nothing, and a missing input service is silently skipped.
 */
package app.answer.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object HideKeyboardOnFocusLoss : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
