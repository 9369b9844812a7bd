/*
 * Declares a class whose only member is an empty companion object.
 */
package app.quiz.question

class QuizQuestionConstants {
    companion object
}
