/*
 * Turns a Graph API user response into a Facebook Account that holds the token, then resumes the
 * waiting coroutine with it, or with any exception thrown while building it.
 */
package app.login.facebook

import app.auth.model.Account
import app.auth.model.AccountType
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class UserInfoCallback(
    private val continuation: CancellableContinuation<Account>,
    private val accessToken: AccessToken
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        try {
            // A missing or unreadable email becomes an empty string instead of failing.
            val email = try {
                obj!!.getString("email")
            } catch (ignore: Exception) {
                ""
            }
            // A null object or a missing id throws here, and the outer catch passes that to the
            // coroutine.
            val id = obj!!.getString("id")
            val token = accessToken.token
            val account = Account(AccountType.Facebook, email, id, token)
            continuation.resume(account)
        } catch (t: Throwable) {
            continuation.resumeWithException(t)
        }
    }
}
