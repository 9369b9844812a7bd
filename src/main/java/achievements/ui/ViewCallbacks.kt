package achievements.ui

/**
 * Declares two view callbacks, for retrying and dismissing, each taking no arguments.
 */
interface ViewCallbacks {

    fun onRetry()

    fun onDismiss()
}
