/*
 * Single-method callback that signals that sign-up is done.
 */
package app.signup.social

interface SignUpCallback {
    fun onDone()
}
