package app.auth.signin

import android.content.Intent
import androidx.fragment.app.Fragment
import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.result.Either

interface FacebookSignInHandler {
    suspend fun awaitSignOut()
    fun attach(fragment: Fragment)
    /**
     * Unlike the Google handler, this needs non-null intent data.
     */
    suspend fun handleResult(data: Intent): Either<DomainError, Account>
}
