/*
 * Returns the store's current auth state wrapped in Either.Right, so this use case never produces
 * a DomainError itself.
 */
package app.domain.profile

import app.auth.repository.AuthStateStore
import app.auth.error.DomainError
import app.auth.result.Either
import app.auth.state.AuthState
import app.usecase.BaseUseCase

class ProfileLoader(private val repository: AuthStateStore) : BaseUseCase<BaseUseCase.Default, AuthState>() {
	override suspend fun doExecute(params: BaseUseCase.Default): Either<DomainError, AuthState> {
		return Either.Right(repository.state)
	}
}
