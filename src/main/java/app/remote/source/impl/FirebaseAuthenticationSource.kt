/*
 * Wraps FirebaseAuth calls so that each sign-in, sign-out and reset answers with an Either instead
 * of throwing. Sign-ins either start a Firebase Task directly or build an AuthCredential and pass
 * it through signInByCredential. That method links the credential to the current user when one
 * exists and otherwise starts a new session. Every Task ends in awaitAuthResult, which suspends
 * until completion and turns the signed-in user into an Account, or any failure into Left.
 */
package app.remote.source.impl

import app.auth.error.DomainError
import app.auth.error.ExceptionBase.RequiredThrowableException
import app.auth.error.Halt
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.result.Either
import app.auth.result.Either.Left
import app.auth.result.Either.Right
import app.auth.status.SendStatus
import app.remote.source.AuthenticationSource
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await

/**
 * Implement auth source (services) based on **Firebase**.
 */
class FirebaseAuthenticationSource : AuthenticationSource {

    /**
     * Shared FirebaseAuth instance; its currentUser at call time decides whether
     * signInByCredential links or signs in. resetPassword fetches its own instance instead.
     */
    private val auth = FirebaseAuth.getInstance()

    /**
     * Sign out from current account.
     */
    override suspend fun signOut(): Either<DomainError, SendStatus> {
        return try {
            // Any exception from signOut is reported as Left(Halt.Halted) rather than propagated.
            auth.signOut()
            Right(SendStatus.SUCCESS)
        } catch (e: Exception) {
            Left(Halt.Halted)
        }
    }

    /**
     * Login **anonymously**.
     */
    override suspend fun signInAnonymously(): Either<DomainError, Account> {
        // The Task is only started here; awaiting and catching its failure happen inside
        // awaitAuthResult.
        val result = auth.signInAnonymously()
        return awaitAuthResult(result, AccountType.Anonymous)
    }

    /**
     * Request system to reset password for associated *email* account.
     */
    override suspend fun resetPassword(email: String): Either<RequiredThrowableException, Account> {
        return try {
            // await suspends until the reset email task finishes and throws if it failed, which
            // the catch below wraps with a fixed message.
            FirebaseAuth.getInstance().sendPasswordResetEmail(email).await()
            // On success the Account is built only from AccountType.Email and the given email,
            // since no user is signed in by this call.
            Right(Account(AccountType.Email, email))
        } catch (e: Throwable) {
            Left(RequiredThrowableException("Password not sent", e))
        }
    }

    /**
     * Login by **credentials** through *Email* provider.
     */
    override suspend fun signInWithEmail(
            email: String,
            password: String
    ): Either<DomainError, Account> {
        val result = auth.signInWithEmailAndPassword(email, password)
        return awaitAuthResult(result, AccountType.Email)
    }

    /**
     * Login through `Email` like `Provider`.
     */
    override suspend fun signInWithEmailCredential(
            email: String,
            password: String
    ): Either<DomainError, Account> {
        // Routed through signInByCredential, so with a user already signed in this links the email
        // credential to that user instead of replacing the session.
        val credentials = EmailAuthProvider.getCredential(email, password)
        return signInByCredential(credentials)
    }

    /**
     * Login through `Provider`.
     */
    override suspend fun signInWithProvider(
            token: String,
            type: AccountType
    ): Either<DomainError, Account> {
        // Only Google and Facebook produce a credential, and the Google token is passed as the ID
        // token with no access token. Any other type returns Left(Halt.Halted) at once, without
        // calling Firebase.
        val credentials = when (type) {
            AccountType.Google -> GoogleAuthProvider.getCredential(token, null)
            AccountType.Facebook -> FacebookAuthProvider.getCredential(token)
            else -> return Left(Halt.Halted)
        }
        return signInByCredential(credentials)
    }

    /**
     * Validate and make [Account] result from [FirebaseUser].
     */
    private suspend fun awaitAuthResult(
            result: Task<AuthResult>,
            type: AccountType
    ): Either<RequiredThrowableException, Account> {
        return try {
            // A failed Task makes await throw, and the catch turns that into Left carrying the
            // exception message.
            val awaited = result.await()
            val user = awaited.user
                    ?: return Left(RequiredThrowableException(null, Throwable()))
            val account = Account().apply {
                email = user.email
                uid = user.uid
                this.type = type
            }
            Right(account)
        } catch (ex: Throwable) {
            Left(RequiredThrowableException(ex.message, ex))
        }
    }

    /**
     * Check requested credential:
     * - if *user* is already login, link the updated credential by using current session.
     * - if current *user* is not already login, try new session.
     */
    private suspend fun signInByCredential(credentials: AuthCredential): Either<DomainError, Account> {
        val currentUser = auth.currentUser
        // The account type comes from the credential's provider id; for example, a credential from
        // signInWithEmailCredential gives AccountType.Email, and any unknown provider falls back
        // to Anonymous.
        val type = when (credentials.provider) {
            GoogleAuthProvider.PROVIDER_ID -> AccountType.Google
            FacebookAuthProvider.PROVIDER_ID -> AccountType.Facebook
            EmailAuthProvider.PROVIDER_ID -> AccountType.Email
            else -> AccountType.Anonymous
        }
        return when {
            // With an existing session the credential is linked to that user, so the returned uid
            // is the current user's; a linking failure comes back as Left like any other.
            currentUser != null -> awaitAuthResult(
                    currentUser.linkWithCredential(credentials), type
            )
            else -> awaitAuthResult(
                    auth.signInWithCredential(credentials), type
            )
        }
    }

}
