/*
 * Sign-in navigation contract adding a reset-password route to the inherited show/hide callbacks.
 */
package app.signin.auth.`in`

import app.ui.callback2.ShowHideListener

interface SignInRouter : ShowHideListener {
    fun navigateToResetPassword()
}
