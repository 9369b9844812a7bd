/*
 * Signs a user in with Google Sign-In and maps the signed-in account to an Account of type Google.
 * attach launches the client's sign-in intent from a fragment, and handleResult takes the intent
 * that comes back. It awaits the sign-in task and builds the Account, wrapping any failure in a
 * DefaultMessagedException. The client is built lazily by GoogleClientFactory and asks for an ID
 * token and the e-mail.
 */
package app.auth.impl

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.auth.signin.GoogleSignInHandler
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.error.DomainError
import app.auth.error.ExceptionBase.DefaultMessagedException
import app.auth.result.Either
import com.edplus.times.tables.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

class GoogleAuthentication(context: Context) : GoogleSignInHandler {

    /**
     * lazy accepts the factory because it implements () -> GoogleSignInClient, and it builds the
     * client once, on first use.
     */
    private val client by lazy(GoogleClientFactory(context))

    override suspend fun awaitSignOut() {
        // signOut and revokeAccess return Tasks that are not awaited, so this returns as soon as
        // both calls are issued.
        client.signOut()
        client.revokeAccess()
    }

    /**
     * The sign-in result is delivered to the fragment's onActivityResult under this request code.
     */
    override fun attach(fragment: Fragment) = fragment.startActivityForResult(
        client.signInIntent,
        30157 // request code of the Google sign-in activity
    )

    override suspend fun handleResult(
        intent: Intent?
    ): Either<DomainError, Account> = handleSignInResult(
        GoogleSignIn.getSignedInAccountFromIntent(
            intent
        )
    )

    /**
     * Retrieves the signed in Google account.
     *
     * @param task the task holding the Google Account.
     *
     * @return the result of the authentication.
     */
    private suspend fun handleSignInResult(
        task: Task<GoogleSignInAccount>
    ): Either<DefaultMessagedException, Account> {
        return try {
            // await suspends until the task completes and rethrows its failure, which the catch
            // below handles.
            val account = task.await()
            // A missing id or ID token becomes an empty string, while the e-mail is passed on even
            // when it is null.
            if (account != null) Either.Right(
                Account(
                    AccountType.Google,
                    account.email,
                    account.id ?: "",
                    account.idToken ?: ""
                )
            ) else Either.Left(DefaultMessagedException(throwable = Throwable()))
        } catch (error: Throwable) {
            // Any failure, including one thrown by await, keeps its message and cause.
            Either.Left(DefaultMessagedException(error.message, error))
        }
    }

    /**
     * Creates the [GoogleSignInClient] requesting the ID token and the e-mail.
     *
     * @property context used to build the client.
     */
    private class GoogleClientFactory(private val context: Context) : () -> GoogleSignInClient {

        /**
         * requestIdToken needs the web client id from resources, and DEFAULT_SIGN_IN already asks
         * for the basic profile.
         */
        override operator fun invoke(): GoogleSignInClient = GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestIdToken(
                context.getString(R.string.default_web_client_id)
            ).requestEmail().build()
        )
    }

    companion object
}
