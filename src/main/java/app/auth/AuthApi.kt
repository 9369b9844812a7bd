/*
 * Contract for the sign-in service: provider sign-in entry points, sign-out, password reset, a
 * listener for outcomes, and the activity-result hook through which Google and Facebook results
 * must be fed back.
 */
package app.auth

import android.content.Intent
import androidx.fragment.app.Fragment
import app.auth.sign.SignViewCallback

interface AuthApi {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun setListener(listener: SignViewCallback?)
    fun signInAnonymously()
    fun signOut()
    fun signInWithFacebook(fragment: Fragment)
    fun signInWithGoogle(fragment: Fragment)
    fun signInWithEmail(email: String, password: String)
    fun sendPasswordReset(email: String, callback: (Boolean) -> Unit)
}
