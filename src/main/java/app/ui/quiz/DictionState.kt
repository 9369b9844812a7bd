/*
 * Sealed state with one case, Diction, whose voiceAttempts starts at two.
 */
package app.ui.quiz

sealed class DictionState {
    data class Diction(var voiceAttempts: Int = 2): DictionState()
}
