/*
 * Forgot-password screen used to restore protection. It hides the inherited app bar once the view
 * exists. On showCodeStep it unlocks protection, turns quiz display protection on, hides the
 * keyboard and goes to the splash applications screen through a navigation action instead of
 * navigating up.
 */
package com.sellenia.edlock.component.forget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import com.edplus.times.tables.R
import app.account.ui.ForgetPasswordFragment
import app.ui.flow.lock.ProtectionState
import app.ui.binding.ForgetPasswordBinding

internal class RestoreProtectionFragment : ForgetPasswordFragment() {

    override fun releaseResources() {
        // no op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide toolbar
        (binding as ForgetPasswordBinding).appBar.visibility = View.GONE
    }

    override fun showCodeStep() {
        screenViewModel.prefs.protectionState = ProtectionState.UNLOCKED
        screenViewModel.prefs.isQuizDisplayProtection = true

        activity?.run {
            currentFocus?.let { view ->
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        // Finish
        findNavController().navigate(R.id.action_restoreProtectionFragment_to_splashApplicationsFragment)
    }
}
