/*
 * Three answer results: NO_RESULT, INCORRECT and CORRECT, as enum constants.
 */
package app.ui.quiz

enum class AnswerResult {
    NO_RESULT,
    INCORRECT,
    CORRECT
}
