/*
 * Completes sign-in for known credentials by getting the player's auth state from the view model,
 * storing it and clearing loading. It then opens topic setup for a new player or finishes the
 * screen.
 */
package app.signin.auth

import app.auth.model.AccountEntity
import app.auth.state.AuthState
import app.navigation.command.NavCommand
import app.signin.auth.`in`.SignInViewModel
import app.usecase.IgnoreResult

class HandleAuthorization(
        private val viewModel: SignInViewModel,
        private val credentials: AccountEntity
) {

    suspend fun handle() {
        val userId = credentials.userID
        // A null or blank user id returns early, so loading and navigation stay as they were.
        if (userId.isNullOrBlank()) return

        val authState = viewModel.handlePlayerProcess(userId)
        viewModel.setAuthorizationState.invoke(authState, IgnoreResult)
        // Loading is cleared only after the state has been stored, and before any navigation.
        viewModel.setLoading(loadingState = false)

        // A new account has to create its player first; everyone else leaves the sign-in screen.
        if (authState == AuthState.CREATE_PLAYER) {
            viewModel.postDirection(
                    SignInFragmentDirections.actionSignInFragmentToSignUpTopicsFragment(-1)
            )
        }
        else viewModel.postEvent(NavCommand.Finish)
    }
}
