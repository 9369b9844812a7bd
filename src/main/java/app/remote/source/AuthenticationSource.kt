package app.remote.source

import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.result.Either
import app.auth.status.SendStatus

/**
 * Provide access to auth APIs.
 */
interface AuthenticationSource {

    /**
     * Login **anonymously**.
     */
    suspend fun signInAnonymously(): Either<DomainError, Account>

    /**
     * Login by **credentials** through *Email* provider.
     */
    suspend fun signInWithEmail(email: String, password: String): Either<DomainError, Account>

    /**
     * Login through `Email` like `Provider`.
     */
    suspend fun signInWithEmailCredential(email: String, password: String): Either<DomainError, Account>

    /**
     * Login through `Provider`.
     */
    suspend fun signInWithProvider(token: String, type: AccountType): Either<DomainError, Account>

    /**
     * Sign out from current account.
     */
    suspend fun signOut(): Either<DomainError, SendStatus>

    /**
     * Request system to reset password for associated *email* account.
     */
    suspend fun resetPassword(email: String): Either<DomainError, Account>

}
