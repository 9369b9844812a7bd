/*
 * Signs in with a token and account type, then patches the returned Account's email from the
 * caller's name.
 */
package app.auth.usecase.signin

import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.repository.AuthRepository
import app.auth.result.Either
import app.auth.result.also
import app.usecase.BaseUseCase

class SignInByToken(private val authorizationRepository: AuthRepository) :
    BaseUseCase<SignInByToken.Params, Account>() {

    override suspend fun doExecute(params: Params): Either<DomainError, Account> {
        val result = authorizationRepository.signInByToken(params.token, params.type)
        // Falls back to the supplied name when the account has no email
        result.also {
            // Example: email "  " with name "Ann" becomes "Ann"; with name null it becomes null.
            // The Account is changed in place and the same result object is returned.
            if (it.email.isNullOrBlank()) {
                it.email = params.name
            }
        }
        return result
    }

    class Params(val token: String, val type: AccountType, val name: String?)
}
