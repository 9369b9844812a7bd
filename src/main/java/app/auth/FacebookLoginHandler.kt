/*
 * Handles the Facebook login result. On success it fetches the profile's id and email through an
 * asynchronous Graph request answered by FacebookProfileCallback; on error or cancel it reports
 * failure to the AuthManager's listener.
 */
package app.auth

import android.os.Bundle
import i.a.a.l.error.AuthException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

class FacebookLoginHandler constructor(private val manager: AuthManager) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {

        val token = loginResult.accessToken

        // Use the Facebook Graph API to retrieve the email and id
        val request = GraphRequest.newMeRequest(token, FacebookProfileCallback(manager, token))

        val parameters = Bundle()
        parameters.putString("fields", "id,email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onError(exception: FacebookException) {
        manager.listener?.onFailure(AuthException(exception.message, exception))
    }

    override fun onCancel() {
        // Cancellation is reported as a failure with no message, as a declined Google sign-in is.
        manager.listener?.onFailure(AuthException())
    }
}
