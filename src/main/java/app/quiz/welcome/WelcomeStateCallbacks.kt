/*
 * Declares callbacks for starting the quiz, continuing and dismissing.
 */
package app.quiz.welcome

interface WelcomeStateCallbacks {
    fun onStartQuiz()
    fun onContinue()
    fun onDismiss()
}
