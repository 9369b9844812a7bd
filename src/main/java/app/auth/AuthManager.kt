/*
 * Drives Firebase sign-in by email, anonymously, with Google and with Facebook, and reports each
 * outcome to one SignViewCallback listener. Each sign-in first clears the stored email and
 * currentUser. Google and Facebook results return through onActivityResult, which the host must
 * forward; Facebook then continues through FacebookLoginHandler and FacebookProfileCallback.
 * Email, Google and Facebook credentials all end in signInOrLink, and every sign-in or link task
 * completes in onComplete, which stores the email and passes both the Firebase user and
 * currentUser to the listener.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.auth.sign.SignViewCallback
import app.model.entity.User
import i.a.a.l.error.AuthException
import app.prefs.SettingsStore
import com.edplus.times.tables.R
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

class AuthManager(context: Context, internal val prefs: SettingsStore) : AuthApi, OnCompleteListener<AuthResult> {

    companion object {
        /**
         * Request code for the Google sign-in intent; onActivityResult treats every other code as
         * a Facebook result.
         */
        private const val GOOGLE = 1
    }

    private val firebaseAuth = FirebaseAuth.getInstance()
    private val googleClient: GoogleSignInClient
    private val callbackManager: CallbackManager
    /**
     * Receives all success and failure reports; while it is null, outcomes are dropped.
     * FacebookLoginHandler reads it directly.
     */
    internal var listener: SignViewCallback? = null

    /**
     * Profile captured from the Google or Facebook account before Firebase completes; it stays
     * null for email and anonymous sign-in because those clear the session first.
     */
    internal var currentUser: User? = null

    init {
        // Requesting the ID token with the web client ID is what lets handleGoogleAccount build a
        // Firebase Google credential.
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        googleClient = GoogleSignIn.getClient(context, gso)

        callbackManager = CallbackManager.Factory.create()
        // Registered on the LoginManager singleton, so Facebook results forwarded to
        // callbackManager reach FacebookLoginHandler.
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginHandler(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GOOGLE) {
            // A non-OK result, such as the user backing out, is reported as a failure with no
            // message.
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult rethrows a failed sign-in as ApiException, which is caught below.
                    val account = task.getResult(ApiException::class.java)
                    handleGoogleAccount(account)
                } catch (e: ApiException) {
                    listener?.onFailure(AuthException(e.message, e))
                }
            } else {
                listener?.onFailure(AuthException())
            }
        } else {
            // Any other request code clears the session and goes to the Facebook callback manager;
            // FacebookProfileCallback later refills currentUser.
            clearSession()
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun signInWithEmail(email: String, password: String) {
        clearSession()
        val credential = EmailAuthProvider.getCredential(email, password)
        signInOrLink(credential)
    }

    override fun setListener(listener: SignViewCallback?) {
        this.listener = listener
    }

    override fun signInAnonymously() {
        clearSession()
        // Calls Firebase directly instead of going through signInOrLink, so it never links to a
        // user who is already signed in.
        firebaseAuth.signInAnonymously()
            .addOnCompleteListener(this)
    }

    /**
     * Ends the Firebase, Facebook and Google sessions, revokes the Google grant, and empties the
     * stored email.
     */
    override fun signOut() {
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        googleClient.signOut()
        googleClient.revokeAccess()
        prefs.email = ""
    }

    override fun sendPasswordReset(email: String, callback: (Boolean) -> Unit) {
        // The callback gets only whether Firebase accepted the request; the error itself is not
        // passed on.
        FirebaseAuth.getInstance()
            .sendPasswordResetEmail(email)
            .addOnCompleteListener { callback(it.isSuccessful) }
    }

    /**
     * Starts the Facebook login; the result arrives through the callbackManager
     */
    override fun signInWithFacebook(fragment: Fragment) {
        clearSession()
        // Clears any current Facebook token before the new login starts.
        LoginManager.getInstance().logOut()
        val permissions = arrayListOf("email", "public_profile")
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissions)
    }

    /**
     * Signs out and revokes any previous Google account before starting the sign-in flow
     */
    override fun signInWithGoogle(fragment: Fragment) {
        clearSession()
        googleClient.signOut() // make sure we're signed out
        googleClient.revokeAccess()
        // The result returns to the fragment with request code GOOGLE and must be forwarded to
        // onActivityResult here.
        fragment.startActivityForResult(googleClient.signInIntent, GOOGLE)
    }

    /**
     * Try to save the credential to the current user or sign in with new credential
     */
    internal fun signInOrLink(credential: AuthCredential) {
        // if a user is already signed in, link the credential to that account
        if (firebaseAuth.currentUser != null)
            // Linking attaches the new provider to the existing account, so an anonymous user who
            // then picks Google keeps the same Firebase user.
            firebaseAuth.currentUser?.linkWithCredential(credential)?.addOnCompleteListener(this)
        else
        // otherwise sign in with the credential
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this)
    }

    /**
     * Runs at the start of every sign-in so an earlier provider's email and profile do not carry
     * into the next result.
     */
    private fun clearSession() {
        prefs.email = ""
        currentUser = null
    }

    internal fun handleGoogleAccount(account: GoogleSignInAccount?) {
        // A null account ends the flow without calling the listener.
        if (account != null) {
            // Store the user's information for later
            currentUser = User(account.idToken, account.email)

            // The email is stored only when the Google account has one; otherwise the cleared
            // value stays.
            account.email?.let { prefs.email = it }

            // Only the ID token is used; the access token argument is null.
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)

            signInOrLink(credential)
        }
    }

    /**
     * Reports the signed-in user or the error to the listener
     */
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // When present, the Firebase user's email replaces the provider email stored earlier.
            firebaseAuth.currentUser?.let {
                val email = it.email
                if (email != null) {
                    prefs.email = email
                }
                listener?.onUserSignedIn(it, currentUser)
            } ?: listener?.onFailure(AuthException("Developer error"))
        } else {
            listener?.onFailure(AuthException(task.exception?.message, task.exception))
        }
    }
}
