/*
 * Declares a single callback that receives the NavDirections of a chosen destination.
 */
package app.main

import androidx.navigation.NavDirections

interface DestinationListener {
  fun onDestinationSelected(destination: NavDirections)
}
