/*
 * Lets callers mark a MenuType selected, toggle loading, enable the drawer and go home.
 */
package app.main

import app.ui.menu.MenuType

interface DrawerNavigator {

  fun setSelectedItem(type: MenuType)

  fun setLoading(isLoading: Boolean)

  fun setDrawerEnabled(enabled: Boolean)

  fun navigateHome()
}
