/*
 * Pairs a theme name with a colour choice and a checked flag. By default the colour is RANDOM and
 * the flag is unchecked.
 */
package app.model.entity

data class ColorTheme (var name: String?,
                       var theme: ThemeColor = ThemeColor.RANDOM,
                       var isChecked: Boolean = false) {

    enum class ThemeColor {RANDOM, BLUE, GREEN, PINK, PURPLE}
}
