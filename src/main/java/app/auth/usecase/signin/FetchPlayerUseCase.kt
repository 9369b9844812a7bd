/*
 * Ignores its Default params and returns AuthRepository.fetchPlayer's Account or DomainError
 * unchanged, so errors reach the caller untouched.
 */
package app.auth.usecase.signin

import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.repository.AuthRepository
import app.auth.result.Either
import app.usecase.BaseUseCase

class FetchPlayerUseCase(private val authorizationRepository: AuthRepository) :
    BaseUseCase<BaseUseCase.Default, Account>() {

    override suspend fun doExecute(params: BaseUseCase.Default): Either<DomainError, Account> =
        authorizationRepository.fetchPlayer()
}
