/*
 * Suspending sign-in contract: launchSignIn starts a social provider from a fragment, and
 * signInWithCredentials maps an AuthFailure to a domain error or account.
 */
package app.auth.signin

import androidx.fragment.app.Fragment
import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.result.Either
import app.auth.social.SocialProvider
import app.entity.failure.AuthFailure

interface SignInProvider {
    suspend fun awaitSignIn()

    suspend fun launchSignIn(fragment: Fragment, provider: SocialProvider)
    suspend fun signInWithCredentials(failure: AuthFailure): Either<DomainError, Account>
}
