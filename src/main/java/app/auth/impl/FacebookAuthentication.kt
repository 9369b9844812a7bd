/*
 * Signs a user in through the Facebook login SDK and turns the outcome into an Account or a
 * DomainError. attach starts the login with the email and public_profile read permissions.
 * handleActivityResult then feeds the returned activity result through the callback manager and
 * suspends until the continuation given to LoginCallback is resumed. After that it runs a Graph
 * request for the user's id and e-mail. Both managers are created lazily and reused, so attach
 * must come first for any one login.
 */
package app.auth.impl

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth.signin.FacebookSignInHandler
import app.login.facebook.LoginCallback
import app.login.facebook.UserInfoCallback
import app.auth.model.Account
import app.auth.error.DomainError
import app.auth.error.ExceptionBase.MessagedException
import app.auth.result.Either
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FacebookAuthentication : FacebookSignInHandler {

    /**
     * A single instance serves every handleActivityResult call, and each call registers a callback
     * on it again.
     */
    private val callbackManager by lazy { CallbackManagerImpl() }

    private val loginManager by lazy { LoginManager.getInstance() }

    override suspend fun awaitSignOut() = loginManager.logOut()

    override fun attach(fragment: Fragment) = loginManager.logInWithReadPermissions(
        fragment,
        PERMISSIONS
    )

    override suspend fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Either<DomainError, Account> = suspendCancellableCoroutine<LoginResult> { cont ->
        loginManager.registerCallback(callbackManager, LoginCallback(cont))
        // The callback is registered before the result is dispatched, because the manager hands
        // the result to that callback. Without it, nothing would resume the coroutine.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }.let { result ->
        try {
            // Only failures from fetchProfile reach this catch, since the login suspension
            // completes before let runs.
            Either.Right(
                fetchProfile(result.accessToken)
            )
        } catch (error: Exception) {
            // The caught exception is kept as the cause, along with its message.
            Either.Left(
                MessagedException(
                    error.message,
                    error
                )
            )
        }
    }

    /**
     * Fetches the id and e-mail of the user owning the given access token.
     */
    private suspend fun fetchProfile(token: AccessToken): Account = suspendCancellableCoroutine { cont ->
        try {
            // The request targets the user owning the token, and UserInfoCallback resumes the
            // coroutine when the response arrives.
            GraphRequest.newMeRequest(
                token,
                UserInfoCallback(
                    cont,
                    token
                )
            ).apply {
                // The field list is set before executeAsync() starts the request, so only id and email are
                // asked for.
                parameters = Bundle().apply {
                    putString("fields", "id,email")
                }
            }.executeAsync()
        } catch (error: Throwable) {
            // A failure while building or starting the request resumes the caller with the
            // exception, which handleActivityResult turns into Either.Left.
            cont.resumeWithException(error)
        }
    }

    companion object {
        /**
         * The Facebook read permissions requested at login.
         */
        private val PERMISSIONS = listOf("email", "public_profile")
    }
}
