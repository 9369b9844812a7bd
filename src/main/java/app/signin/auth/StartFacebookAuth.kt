/*
 * Suspends on the view model auth's awaitSignIn, and only after it returns launches Facebook
 * sign-in from the given fragment.
 */
package app.signin.auth

import androidx.fragment.app.Fragment
import app.auth.social.SocialProvider
import app.signin.auth.`in`.SignInViewModel

class StartFacebookAuth(
        private val viewModel: SignInViewModel,
        private val fragment: Fragment
) {

    suspend fun start() {
        viewModel.auth.awaitSignIn()
        viewModel.auth.launchSignIn(fragment, SocialProvider.FACEBOOK)
    }
}
