/*
 * Passes the entered email and password to the view model's execute, wrapped in a
 * ValidationFailure.InvalidCredentials value.
 */
package app.signin.auth

import app.entity.failure.ValidationFailure
import app.signin.auth.`in`.SignInViewModel

class SignInEmail(
        private val viewModel: SignInViewModel,
        private val email: String,
        private val password: String
) {

    suspend fun signIn() {
        viewModel.execute(ValidationFailure.InvalidCredentials(email, password))
    }
}
