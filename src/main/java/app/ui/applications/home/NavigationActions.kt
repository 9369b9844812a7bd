/*
 * Holds no members; its companion object is declared empty.
 */
package app.ui.applications.home

class NavigationActions {
  companion object
}
