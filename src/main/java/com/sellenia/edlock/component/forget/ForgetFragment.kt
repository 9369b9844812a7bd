/*
 * Ends the forgot-password flow inside the app. When the inherited showCodeStep step is reached,
 * it hides the keyboard, marks protection as unlocked, turns quiz display protection on and
 * navigates up.
 */
package com.sellenia.edlock.component.forget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.account.ui.ForgetPasswordFragment
import app.navigation.command.NavCommand
import app.ui.flow.lock.ProtectionState

internal class ForgetFragment : ForgetPasswordFragment() {

    override fun releaseResources() {
        // no op
    }

    override fun showCodeStep() {
        activity?.run {
            currentFocus?.let { view ->
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        screenViewModel.prefs.protectionState = ProtectionState.UNLOCKED
        screenViewModel.prefs.isQuizDisplayProtection = true
        screenViewModel.postEvent(NavCommand.NavigateUp)
    }
}
