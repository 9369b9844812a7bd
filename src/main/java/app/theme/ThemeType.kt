/*
 * Enumerates two theme kinds: WALLPAPER has ordinal 0 and THEME has ordinal 1.
 */
package app.theme

enum class ThemeType {
    WALLPAPER,
    THEME,
}
