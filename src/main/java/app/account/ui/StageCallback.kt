/*
 * Accepting starts the quiz and then sets hasCameraPermission; declining scrolls back to the first
 * page.
 */
package app.account.ui

import app.dialog.DialogCallback

class StageCallback(private val activity: QuizFragment) : DialogCallback {
    override fun onAccept() {
        activity.onQuizStart()
        activity.hasCameraPermission = true
    }

    override fun onDecline() {
        QuizFragment.scrollToFirstPage(activity)
    }
}
