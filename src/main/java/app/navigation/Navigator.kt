/*
 * Navigation operations behind an interface; the empty companion object gives extensions a
 * Navigator.Companion receiver.
 */
package app.navigation

import app.navigation.command.NavigationCommand

interface Navigator {

    companion object;

    fun navigate(command: NavigationCommand)
    fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean
    fun navigateToStart()
    fun popBackStack(): Boolean

}
