package app.auth.signin

import android.content.Intent
import androidx.fragment.app.Fragment
import app.auth.error.DomainError
import app.auth.model.Account
import app.auth.result.Either

interface GoogleSignInHandler {
    suspend fun awaitSignOut()
    fun attach(fragment: Fragment)
    /**
     * Maps the sign-in intent's data into an error or an account.
     */
    suspend fun handleResult(data: Intent?): Either<DomainError, Account>
}
