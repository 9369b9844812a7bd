/*
 * Three answer input kinds: DEFAULT, VOICE and INPUT, as enums.
 */
package app.ui.quiz

enum class AnswerType {
    DEFAULT,
    VOICE,
    INPUT
}
