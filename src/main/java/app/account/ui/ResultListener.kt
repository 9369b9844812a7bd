/*
 * Whatever option is picked, scrolls the quiz back to its first page.
 */
package app.account.ui

import app.dialog.OptionDialog.OptionType

class ResultListener(private val activity: QuizFragment) : (OptionType) -> Unit {
    override fun invoke(option: OptionType) {
        QuizFragment.scrollToFirstPage(activity)
    }
}
