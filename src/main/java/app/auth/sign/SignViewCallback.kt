/*
 * Receives a signed-in Firebase user with an optional entity, or a failure.
 */
package app.auth.sign

import com.google.firebase.auth.FirebaseUser
import app.model.entity.User

interface SignViewCallback {
    fun onUserSignedIn(user: FirebaseUser, userEntity: User?)
    fun onFailure(e: Throwable)
}
