/*
 * Clears all user data first, then posts the Finish navigation event.
 */
package app.main

import app.navigation.command.NavCommand.Finish

class LogoutCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.clearWholeData()
        viewModel.postEvent(Finish)
    }
}
