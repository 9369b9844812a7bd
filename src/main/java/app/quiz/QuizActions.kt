/*
 * Callback for when a quiz answer is chosen, given a ColorTheme.
 */
package app.quiz

import app.model.entity.ColorTheme

interface QuizActions {
    fun onAnswerSelected(view: ColorTheme)


}
