/*
 * Tags a settings row as switch or navigation, one constant per SettingsItem subclass.
 */
package app.settings.domain

enum class SettingsType {
    SWITCH,
    NAVIGATION,
}
