/*
 * Bridges the Facebook login callback to a suspended coroutine. Success resumes it with the
 * result, an error resumes it with the exception, and a cancelled login cancels the coroutine.
 */
package app.login.facebook

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class LoginCallback(
    private val continuation: CancellableContinuation<LoginResult>
) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        continuation.resume(loginResult)
    }
    override fun onCancel() {
        continuation.cancel()
    }
    override fun onError(exception: FacebookException) {
        continuation.resumeWithException(exception)
    }
}
