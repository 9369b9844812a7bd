/*
 * Suspending authentication calls, each returning either a DomainError or a value: a SendStatus
 * from sendVerification, an Account from the others. The use cases here each forward to one of
 * these calls.
 */
package app.auth.repository

import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.result.Either
import app.auth.status.SendStatus

interface AuthRepository {

    suspend fun sendVerification(): Either<DomainError, SendStatus>

    suspend fun fetchPlayer(): Either<DomainError, Account>

    suspend fun verifyEmail(email: String): Either<DomainError, Account>

    suspend fun signIn(email: String, password: String): Either<DomainError, Account>

    suspend fun signUp(email: String, password: String): Either<DomainError, Account>

    suspend fun signInByToken(token: String, type: AccountType): Either<DomainError, Account>
}
