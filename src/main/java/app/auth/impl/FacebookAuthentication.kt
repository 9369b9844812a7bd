package app.auth.impl

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth.signin.FacebookSignInHandler
import app.login.facebook.LoginCallback
import app.login.facebook.UserInfoCallback
import app.auth.model.Account
import app.auth.error.DomainError
import app.auth.error.MessagedException
import app.auth.result.Either
import i.d.a
import i.d.e0.d
import i.d.f0.r
import i.d.f0.v_2
import i.d.k
import i.d.l
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FacebookAuthentication : FacebookSignInHandler {

    /**
     * Created on first use and shared by every login, so the callback and the result dispatch
     * below go through the same instance.
     */
    private val callbackManager by lazy { d() }

    private val loginManager by lazy { r.a() }

    override suspend fun awaitSignOut() = loginManager.e()

    override fun attach(fragment: Fragment) = loginManager.d(
        fragment,
        PERMISSIONS
    )

    override suspend fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Either<DomainError, Account> = suspendCancellableCoroutine<v_2> { cont ->
        loginManager.g(callbackManager, LoginCallback(cont))
        // The result is passed on only after LoginCallback is registered; the coroutine stays
        // suspended until that callback resumes cont.
        callbackManager.a(requestCode, resultCode, data)
    }.let { result ->
        try {
            // Only failures from fetchProfile become Either.Left; a failure resumed through cont
            // during login is thrown to the caller.
            Either.Right(
                fetchProfile(result.a)
            )
        } catch (error: Exception) {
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
    private suspend fun fetchProfile(token: a): Account = suspendCancellableCoroutine { cont ->
        try {
            l(
                token,
                "me",
                null,
                null,
                k(
                    UserInfoCallback(
                        cont,
                        token
                    )
                )
            ).apply {
                // The field list is set before e() starts the request, so only id and email are
                // asked for.
                f = Bundle().apply {
                    putString("fields", "id,email")
                }
            }.e()
        } catch (error: Throwable) {
            // Building or starting the request can throw; that failure resumes the coroutine and
            // ends up as Either.Left.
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
