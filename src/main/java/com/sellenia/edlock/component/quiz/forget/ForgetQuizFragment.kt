package com.sellenia.edlock.component.quiz.forget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.navigation.ActionOnlyNavDirections
import app.account.ui.ForgetPasswordFragment
import com.edplus.times.tables.R

/**
 * Define the screen for the forgetting the lock quiz.
 *
 */
class ForgetQuizFragment: ForgetPasswordFragment() {
    override fun releaseResources() {}

    // Hides the keyboard and moves on to signing in with the lock.
    override fun showCodeStep() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        val thisView = activity?.currentFocus
        thisView?.let {
            val manager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
            manager?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        screenViewModel.postDirection(ActionOnlyNavDirections(R.id.action_forgetQuizFragment_to_lockQuizSignFragment))
    }
}
