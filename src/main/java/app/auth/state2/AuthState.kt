/*
 * Two stateless singleton states, signed in and signed out, sent as custom navigation commands.
 */
package app.auth.state2

import app.navigation.command.NavCommand

sealed class AuthState : NavCommand.Custom() {
  object SignedIn : AuthState()
  object SignedOut : AuthState()
}
