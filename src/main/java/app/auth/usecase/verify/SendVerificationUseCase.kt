/*
 * Ignores its Default params, asks AuthRepository to send a verification and returns the resulting
 * SendStatus or DomainError unchanged.
 */
package app.auth.usecase.verify

import app.auth.error.DomainError
import app.auth.repository.AuthRepository
import app.auth.result.Either
import app.auth.status.SendStatus
import app.usecase.BaseUseCase

class SendVerificationUseCase(private val authorizationRepository: AuthRepository) :
    BaseUseCase<BaseUseCase.Default, SendStatus>() {

    override suspend fun doExecute(params: BaseUseCase.Default): Either<DomainError, SendStatus> =
        authorizationRepository.sendVerification()
}
