/*
 * Three view states: DEFAULT, SELECTED and HIDDEN, held by Answer.
 */
package app.ui.quiz

enum class ViewState {
    DEFAULT,
    SELECTED,
    HIDDEN
}
