/*
 * Passes the email from Params to AuthRepository.verifyEmail and returns its result unchanged.
 */
package app.auth.usecase.verify

import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.repository.AuthRepository
import app.auth.result.Either
import app.usecase.BaseUseCase

class VerifyEmailUseCase(private val authorizationRepository: AuthRepository) : BaseUseCase<VerifyEmailUseCase.Params, Account>() {

    override suspend fun doExecute(params: Params): Either<DomainError, Account> =
        authorizationRepository.verifyEmail(params.email)

    class Params {

        // Must be assigned before execution; doExecute reading it unset throws
        // UninitializedPropertyAccessException.
        lateinit var email: String
    }
}
