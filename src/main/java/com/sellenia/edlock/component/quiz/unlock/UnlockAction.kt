/*
 * Chooses what QuizUnlockFragment does after unlock: finish the quiz or open settings.
 */
package com.sellenia.edlock.component.quiz.unlock

enum class UnlockAction {
  DEFAULT,
  SETTINGS
}
