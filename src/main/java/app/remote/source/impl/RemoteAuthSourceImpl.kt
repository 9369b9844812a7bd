/*
 * Implements AuthenticationSource over the Retrofit AuthApi. Only signInWithEmail sends a request:
 * it posts the credentials, reduces the HTTP outcome to an Either, and maps a response body to an
 * Account. Every other method returns Left(Halt.Halted) without contacting the server.
 */
package app.remote.source.impl

import app.auth.error.DomainError
import app.auth.error.Halt
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.result.Either
import app.auth.result.Either.Left
import app.auth.result.Either.Right
import app.auth.result.map
import app.task.ViewUtils.toFailure
import app.auth.status.SendStatus
import app.remote.api.AuthApi
import app.remote.source.AuthenticationSource
import com.sellenia.edlock.data.remote.entities.auth.AuthRequest
import com.sellenia.edlock.data.remote.entities.auth.AuthResponse
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Provide access to auth APIs.
 */
class RemoteAuthSourceImpl(private val protocol: AuthApi) : AuthenticationSource {

    /**
     * Login **anonymously**.
     */
    override suspend fun signInAnonymously(): Either<DomainError, Account> {
        // Answers immediately, without any request.
        return Left(Halt.Halted)
    }

    /**
     * Login by **credentials** through *Email* provider.
     */
    override suspend fun signInWithEmail(email: String, password: String): Either<DomainError, Account> {
        // There are three outcomes: a 2xx response with a body gives Right(body); a non-2xx code
        // or an empty body gives Left(DomainError.Empty); a thrown exception, such as a network or
        // parsing error, is converted by toFailure.
        val result: Either<DomainError, AuthResponse> = try {
            val request = protocol.signIn(AuthRequest(email, password))
            when {
                // body() is read twice; the preceding null check is what keeps the !! from
                // throwing.
                request.isSuccessful && request.body() != null -> Right(request.body()!!)
                else -> Left(DomainError.Empty)
            }
        } catch (e: Throwable) {
            toFailure(e)
        }
        // The Account takes its email from the argument, not from the response. A missing localId
        // or idToken becomes an empty string, so a successful result can still carry a blank uid
        // or token.
        return result.map {
            Account(
                    email = email,
                    type = AccountType.Email,
                    uid = it.localId.orEmpty(),
                    token = it.idToken.orEmpty()
            )
        }
    }

    /**
     * Login through `Email` like `Provider`.
     */
    override suspend fun signInWithEmailCredential(
            email: String,
            password: String
    ): Either<DomainError, Account> {
        val credentials = EmailAuthProvider.getCredential(email, password)
        return Left(Halt.Halted)
    }

    /**
     * Login through `Provider`.
     */
    override suspend fun signInWithProvider(token: String, type: AccountType): Either<DomainError, Account> {
        // Google and Facebook tokens become credentials, and any other type returns
        // Left(Halt.Halted) straight away.
        val credentials = when (type) {
            AccountType.Google -> GoogleAuthProvider.getCredential(token, null)
            AccountType.Facebook -> FacebookAuthProvider.getCredential(token)
            else -> return Left(Halt.Halted)
        }
        return Left(Halt.Halted)
    }

    /**
     * Sign out from current account.
     */
    override suspend fun signOut(): Either<DomainError, SendStatus> {
        return Left(Halt.Halted)
    }

    /**
     * Request system to reset password for associated *email* account.
     */
    override suspend fun resetPassword(email: String): Left<Halt.Halted> {
        // The narrowed return type lets callers holding this concrete class see that the result is
        // always Left(Halt.Halted).
        return Left(Halt.Halted)
    }

}
