/*
 * Wraps the returned intent, which may be null, in a SignInResult and passes it to the view
 * model's execute.
 */
package app.signin.auth

import android.content.Intent
import app.auth.social.SignInResult
import app.signin.auth.`in`.SignInViewModel

class SignInGoogle(
        private val viewModel: SignInViewModel,
        private val data: Intent?
) {

    suspend fun signIn() {
        val result = SignInResult.IntentResult(data)
        viewModel.execute(result)
    }
}
