/*
 * Overrides the base feedback send step so the message and email go out with the question ID and
 * question media ID taken from the navigation arguments.
 */
package com.sellenia.edlock.component.feedback

import androidx.navigation.fragment.navArgs
import app.feedback.FeedbackFragmentArgs

class FeedbackFragment : app.account.ui.FeedbackFragment() {

    private val args: FeedbackFragmentArgs by navArgs()

    override fun sendFeedback(feedbackMessage: String, email: String) {
        screenViewModel.sendFeedback(feedbackMessage, email, args.questionID, args.questionMediaID)
    }

    override fun releaseResources() {

    }
}
