/*
 * Defers showing the quiz menu tooltip to a Runnable that runs later.
 */
package app.quiz.welcome

import app.task.ViewUtils
import app.ui.flow.NavigationTarget
import com.sellenia.edlock.component.quiz.welcome.QuizWelcomeFragment

/**
 * Calls [QuizWelcomeFragment.showMenuTooltip] once the fragment has a context.
 */
class WelcomeStartRunnable(private val fragment: QuizWelcomeFragment, private val config: NavigationTarget) : Runnable {
    override fun run() {
        // A detached fragment has a null context, so run does nothing; requireActivity would throw
        // in that state.
        fragment.context?.let {
            fragment.showMenuTooltip(config, it, ViewUtils.fromActivity(fragment.requireActivity()))
        }
    }
}
