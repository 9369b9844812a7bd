/*
 * Signs in by passing the params' email and password to the repository and returning its Either
 * result unchanged.
 */
package app.domain.auth

import app.auth.model.Account
import app.auth.repository.AuthRepository
import app.auth.error.DomainError
import app.auth.result.Either
import app.usecase.BaseUseCase

class AuthorizeUseCase(private val authorizationRepository: AuthRepository) : BaseUseCase<AuthorizeUseCase.AuthorizeParams, Account>() {
	/**
	 * Both fields must be set before execution, since reading an unset lateinit field throws.
	 */
	class AuthorizeParams {
		lateinit var email: String
		lateinit var password: String
	}

	override suspend fun doExecute(params: AuthorizeParams): Either<DomainError, Account> {
		return authorizationRepository.signIn(params.email, params.password)
	}
}
