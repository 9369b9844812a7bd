/*
 * Turns the Graph profile reply into currentUser and a Firebase Facebook credential, then hands
 * that credential to AuthManager.signInOrLink, whose completion reaches AuthManager.onComplete.
 */
package app.auth

import app.model.entity.User
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.firebase.auth.FacebookAuthProvider
import org.json.JSONObject

class FacebookProfileCallback constructor(
    private val manager: AuthManager,
    private val token: AccessToken
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(obj: JSONObject, response: GraphResponse) {

        var email = ""
        try {
            // A missing or unreadable email leaves the empty string, which is also written to
            // prefs.
            email = obj.getString("email")
        } catch (ignored: Exception) {
        } // keep the empty email when the field can't be read

        // Unlike email, id is read with no fallback.
        val userID = obj.getString("id")

        // Store the user's information for later
        manager.currentUser = User(userID, email)

        manager.prefs.email = email

        val credential = FacebookAuthProvider.getCredential(token.token)

        manager.signInOrLink(credential)
    }
}
