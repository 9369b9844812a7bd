/*
 * Packs an activity result's request code, result code and possibly null intent into a
 * SignInResult, then hands it to the view model's execute.
 */
package app.signin.auth

import android.content.Intent
import app.auth.social.SignInResult
import app.signin.auth.`in`.SignInViewModel

class SignInFacebook(
        private val viewModel: SignInViewModel,
        private val requestCode: Int,
        private val resultCode: Int,
        private val data: Intent?
) {

    suspend fun signIn() {
        val result = SignInResult.ActivityResult(requestCode, resultCode, data)
        viewModel.execute(result)
    }
}
