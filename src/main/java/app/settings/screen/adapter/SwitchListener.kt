/*
 * Callback that receives a switch item after a row tap has flipped its isChecked.
 */
package app.settings.screen.adapter

import app.settings.domain.SettingsItem

interface SwitchListener {

    fun onSwitchToggled(item: SettingsItem.SwitchItem)
}
