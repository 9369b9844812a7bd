/*
 * Callback that NavigationViewHolder calls when a navigation row's content layout is tapped.
 */
package app.settings.screen.adapter

import app.settings.domain.SettingsItem

interface NavigationListener {

    fun onNavigationClick(item: SettingsItem.NavigationItem)
}
