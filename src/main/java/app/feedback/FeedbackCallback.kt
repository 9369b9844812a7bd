/*
 * Declares a single callback, onFinished, for reporting that feedback is done.
 */
package app.feedback

interface FeedbackCallback {
    fun onFinished()
}
