/*
 * Four profile setting kinds: NAME, TOPIC, THEME and LANGUAGE.
 */
package app.ui.profile

enum class ProfileSettingType {

    NAME,
    TOPIC,
    THEME,
    LANGUAGE
}
