/*
 * Declares a class whose only member is an empty companion object.
 */
package app.quiz.welcome

class QuizWelcomeCompanionHolder {
    companion object
}
