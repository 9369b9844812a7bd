/*
 * Forward commands that NavControllerNavigator.navigate handles with an exhaustive when: Direction
 * with optional NavOptions, Replace for the current destination, raw ResId, and Url.
 */
package app.navigation.command

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavigationCommand : NavCommand.Forward() {
    data class Direction(
            val directions: NavDirections,
            val options: NavOptions? = null
    ) : NavigationCommand()

    data class Url(var url: String? = null) : NavigationCommand()
    data class ResId(val resID: Int) : NavigationCommand()
    data class Replace(val directions: NavDirections) : NavigationCommand()
}
