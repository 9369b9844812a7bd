/*
 * Declares an empty constants class whose companion object has no members.
 */
package app.quiz.constants

class QuizConstants {

    companion object
}
