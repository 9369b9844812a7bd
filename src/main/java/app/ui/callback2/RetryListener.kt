/*
 * Declares a single callback, onRetry, that an implementer handles when a retry is requested.
 */
package app.ui.callback2

interface RetryListener {
    fun onRetry()
}
