/*
 * Lets a settings screen list its items and report clicks on them.
 */
package app.question.settings

import app.settings.domain.SettingsItem

interface VideoSettingsSource {

    fun onItemClick(item: SettingsItem)
    fun getItems(): List<SettingsItem>
}
