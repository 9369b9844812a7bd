/*
 * Three video options that SettingsDescription can carry in its type field.
 */
package app.settings.domain

enum class VideoQuality {
    VIDEO,
    AUTO,
    WIFI
}
