package app.quiz.welcome

/**
 * Listener for the welcome screen's start, continue and dismiss actions.
 */
interface WelcomeStateCallbacks {
    fun onStart()
    fun onContinue()
    fun onDismiss()
}
