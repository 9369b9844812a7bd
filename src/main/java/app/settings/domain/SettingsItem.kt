/*
 * Models a settings row as a switch or a navigation entry, each holding a SettingsDescription.
 */
package app.settings.domain

sealed class SettingsItem(open val settingsDescription: SettingsDescription) {

    /**
     * Defaults make a new switch unchecked, enabled, with an empty disable text.
     */
    data class SwitchItem(
        override val settingsDescription: SettingsDescription,
        var isChecked: Boolean = false,
        var isEnable: Boolean = true,
        var disableDescription: String = ""
    ) : SettingsItem(settingsDescription)

    data class NavigationItem(
        override var settingsDescription: SettingsDescription,
        var navigationType: NavigationType?,
    ) : SettingsItem(settingsDescription)
}
