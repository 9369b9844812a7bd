/*
 * Holds a language with optional script and region, and joins them into a hyphenated tag.
 */
package app.ui.profile

data class ApplicationLanguage(

    var language: String = "",
    var region: String = "",
    var script: String = "",
    var title: String = "",
    var isCurrentLanguage: Boolean = false
) {

    fun toTag(): String {

        return when {

            // Example: language zh, script Hant, region TW gives zh-Hant-TW.
            script.isNotBlank() -> if (region.isNotBlank()) "$language-$script-$region" else "$language-$script"
            region.isNotBlank() -> "$language-$region"
            else -> language
        }
    }
}
