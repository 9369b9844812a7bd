/*
 * Facebook sign-in contract: attach binds a fragment, handleActivityResult maps an activity result
 * to a domain error or account, and awaitSignOut suspends during sign-out.
 */
package app.auth.signin

import android.content.Intent
import androidx.fragment.app.Fragment
import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.result.Either

interface FacebookSignInHandler {
    suspend fun awaitSignOut()
    fun attach(fragment: Fragment)
    suspend fun handleActivityResult(requestCode: Int,
                                     resultCode: Int,
                                     data: Intent?): Either<DomainError, Account>
}
