/*
 * Pending and expired markers as stateless singletons, dispatched as custom navigation commands.
 */
package app.auth.state2

import app.navigation.command.NavCommand

sealed class AuthStatus : NavCommand.Custom() {
  object Pending : AuthStatus()
  object Expired : AuthStatus()
}
