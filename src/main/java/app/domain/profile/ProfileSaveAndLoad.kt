/*
 * Writes the given auth state to the store, then returns whatever the store's state getter yields
 * afterwards, wrapped in Either.Right.
 */
package app.domain.profile

import app.auth.repository.AuthStateStore
import app.auth.error.DomainError
import app.auth.result.Either
import app.auth.state.AuthState
import app.usecase.BaseUseCase

class ProfileSaveAndLoad(private val repository: AuthStateStore) : BaseUseCase<AuthState, AuthState>() {
	override suspend fun doExecute(params: AuthState): Either<DomainError, AuthState> {
		repository.state = params
		return Either.Right(repository.state)
	}
}
