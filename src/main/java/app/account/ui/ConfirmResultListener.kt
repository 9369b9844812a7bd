/*
 * Option callback that ignores the chosen option, notifies reloading only when finishOnSuccess is
 * set, and then scrolls the quiz to its first page.
 */
package app.account.ui

import app.dialog.OptionDialog.OptionType

class ConfirmResultListener(
    private val activity: QuizFragment,
    private val finishOnSuccess: Boolean,
) : (OptionType) -> Unit {
    override fun invoke(option: OptionType) {
        if (finishOnSuccess) {
            QuizFragment.notifyReloading(activity)
        }
        QuizFragment.scrollToFirstPage(activity)
    }
}
