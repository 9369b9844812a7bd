/*
 * Supplies the argument-free navigation action from the quiz welcome screen to the quiz video
 * screen.
 */
package com.sellenia.edlock.component.quiz.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class QuizWelcomeFragmentDirections private constructor() {
    companion object {
        fun actionQuizWelcomeFragmentToQuizVideoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_quizWelcomeFragment_to_quizVideoFragment)
    }
}
