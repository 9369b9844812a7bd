/*
 * Declares an empty class whose only member is an empty companion object.
 */
package app.quiz.unlock

class QuizUnlockNavArgs {
    companion object
}
