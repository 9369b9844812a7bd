/*
 * When run, schedules the tooltip to be dismissed from the quiz root view through the fragment's
 * delay handler, then saves the selected analytics score, if there is one, in the view model's
 * scope.
 */
package app.account.ui

import app.quiz.question.saveScore

class QuizRefreshRunnable(private val activity: QuizFragment) : Runnable {
    override fun run() {
        activity.tooltipHelper.scheduleDismiss(
            view = activity.binding.quizRootConstraint,
            handler = activity.delayHandler,
        )
        val viewModel = activity.screenViewModel
        val score = viewModel.analytics.selected
        if (score != null) {
            viewModel.launchInScope { viewModel.saveScore(score) }
        }
    }
}
