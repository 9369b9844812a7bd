/*
 * Implements AuthRepository by forwarding each call straight to an AuthenticationSource, with no
 * mapping or error handling of its own, so results pass back unchanged.
 */
package app.data.repository

import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.repository.AuthRepository
import app.auth.result.Either
import app.auth.status.SendStatus
import app.remote.source.AuthenticationSource

/**
 * Adapts an [AuthenticationSource] to the [AuthRepository] interface.
 */
class DataSourceAdapter(private val source: AuthenticationSource) : AuthRepository {
    /**
     * sendVerification is served by the source's signOut.
     */
    override suspend fun sendVerification(): Either<DomainError, SendStatus> = source.signOut()

    /**
     * fetchPlayer is served by signInAnonymously.
     */
    override suspend fun fetchPlayer(): Either<DomainError, Account> = source.signInAnonymously()

    /**
     * verifyEmail forwards the email to resetPassword.
     */
    override suspend fun verifyEmail(email: String): Either<DomainError, Account> =
      source.resetPassword(email)

    override suspend fun signIn(email: String, password: String): Either<DomainError, Account> =
      source.signInWithEmail(email, password)

    /**
     * signUp delegates to signInWithEmailCredential with the same email and password.
     */
    override suspend fun signUp(email: String, password: String): Either<DomainError, Account> =
      source.signInWithEmailCredential(email, password)

    override suspend fun signInByToken(
        token: String,
        accountType: AccountType
    ): Either<DomainError, Account> = source.signInWithProvider(token, accountType)
}
