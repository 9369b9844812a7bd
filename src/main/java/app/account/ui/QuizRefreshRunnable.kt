package app.account.ui

class QuizRefreshRunnable(private val activity: QuizFragment) : Runnable {
    override fun run() {
        activity.tooltipHelper.scheduleDismiss(
            host = activity.binding.quizRootConstraint,
            delayHandler = activity.delayHandler,
        )
        val viewModel = activity.screenViewModel
        // A score is saved only when a current one exists. Null skips saving.
        val score = viewModel.scoreSource.current()
        if (score != null) {
            viewModel.launchTask { viewModel.saveScore(score) }
        }
    }
}
