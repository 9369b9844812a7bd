/*
 * Turns navigation commands and back-stack requests into NavController calls. navigate dispatches
 * on the command type, and Direction and Replace both go through the open navigateTo, so a
 * subclass can change how directions are followed. Exceptions thrown by the controller while
 * navigating are caught and ignored, which leaves the current destination in place.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation.command.NavigationCommand

open class NavControllerNavigator(
    private val navController: NavController
) : Navigator {
    override fun navigate(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.Direction -> navigateTo(command.directions, command.options)
            is NavigationCommand.Replace -> {
                // Replace pops the current destination inclusively, so the new screen takes its
                // place and Back skips it. With no current destination, options stay null and this
                // is a plain navigate.
                val currentDestinationId = navController.currentDestination?.id
                val options = currentDestinationId?.let {
                    NavOptions.Builder().setPopUpTo(currentDestinationId, true).build()
                }
                navigateTo(command.directions, options)
            }
            is NavigationCommand.ResId -> {
                val options = null
                try {
                    navController.navigate(command.resID, null, options)
                } catch (e: Exception) {
                    // dont care
                }
            }
            is NavigationCommand.Url -> requireNotNull(command.url) { "url" }
        }
    }

    override fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean =
            navController.popBackStack(destinationId, inclusive)

    /**
     * Pops until popBackStack returns false, meaning the stack is empty, then opens the graph's
     * start destination with no arguments.
     */
    override fun navigateToStart() {
        //clear the back stack
        while (navController.popBackStack());
        //navigate to the graph's start destination
        navController.graph.startDestination.let {
            val options = null
            try {
                navController.navigate(
                        it,
                        null,
                        options
                )
            } catch (e: Exception) {
                // dont care
            }
        }
    }

    override fun popBackStack(): Boolean =
            navController.popBackStack()

    open fun navigateTo(directions: NavDirections, options: NavOptions?) {
        try {
            // Uses the action id and arguments rather than passing the NavDirections object, so
            // that options can be passed along.
            navController.navigate(directions.actionId, directions.arguments, options)
        } catch (e: Exception) {
            // dont care
        }
    }

}
