/*
 * Forwards an email and password to AuthRepository.signIn and returns its Account or DomainError
 * as is.
 */
package app.auth.usecase.signin

import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.repository.AuthRepository
import app.auth.result.Either
import app.usecase.BaseUseCase

class SignInUseCase(private val authorizationRepository: AuthRepository) : BaseUseCase<SignInUseCase.Params, Account>() {

    override suspend fun doExecute(params: Params): Either<DomainError, Account> =
        authorizationRepository.signIn(params.email, params.password)

    /**
     * Credentials pass to signIn exactly as given, without trimming or checks.
     */
    class Params(val email: String, val password: String)
}
