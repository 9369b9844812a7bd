/*
 * Describes a setting by integer title and icon values plus an optional VideoQuality.
 */
package app.settings.domain

data class SettingsDescription(
    val title: Int,
    val icon: Int,
    val type: VideoQuality?
)
