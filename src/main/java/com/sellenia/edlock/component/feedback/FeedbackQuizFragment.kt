/*
 * Adapts the base feedback screen for quiz use. It shows the toolbar back button, navigates up
 * when the page is closed, and sends feedback with no device info or media ID. The binding holds
 * this fragment as its info view model only between onResume and onPause.
 */
package com.sellenia.edlock.component.feedback

import android.os.Bundle
import android.view.View
import app.account.ui.FeedbackFragment
import app.navigation.command.NavCommand
import app.ui.callback2.PageClosedListener

class FeedbackQuizFragment : FeedbackFragment(), PageClosedListener {

    override fun onPageClosed() {
        screenViewModel.postEvent(NavCommand.NavigateUp)
    }

    override fun onPause() {
        super.onPause()

        // Cleared while paused and set again in onResume, so the binding never holds the fragment
        // outside the resumed state.
        binding.setInfoViewModel(null)
    }

    override fun onResume() {
        super.onResume()

        binding.setInfoViewModel(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarBack.run {
            visibility = View.VISIBLE
        }
    }

    override fun sendFeedback(feedbackMessage: String, email: String) {
        screenViewModel.sendFeedback(feedbackMessage, email, deviceInfo = null, mediaId = null)
    }

    override fun releaseResources() {

    }
}
