/*
 * Base view model for credential sign-in: execute turns loading on and signs in. A failure clears
 * loading and goes to the parent handler, while an Account goes to the subclass's handleAccount.
 */
package app.presentation.ui.auth

import app.auth.signin.SignInProvider
import app.base.model.ErrorHandlingViewModel
import app.auth.model.Account
import app.auth.error.DomainError
import app.entity.failure.AuthFailure

abstract class BaseAuthViewModel(
    private val auth: SignInProvider
) : ErrorHandlingViewModel() {

    /**
     * Loading is cleared before delegating, so the indicator stops on every failure.
     */
    override fun handleFailure(failure: DomainError) {
        setLoading(loadingState = false)
        super.handleFailure(failure)
    }

    suspend fun execute(params: AuthFailure) {
        setLoading(loadingState = true)

        auth.signInWithCredentials(params)
            .fold(::handleFailure, ::handleAccount)
    }

    protected abstract fun handleAccount(account: Account)
}
