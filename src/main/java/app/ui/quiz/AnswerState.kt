/*
 * Two answer states; Answer treats MANUALLY as not automatically correct.
 */
package app.ui.quiz

enum class AnswerState {
    DEFAULT,
    MANUALLY
}
