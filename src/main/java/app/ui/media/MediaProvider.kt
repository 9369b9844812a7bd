/*
 * Three media provider constants, with UNEXPECTED as the third value.
 */
package app.ui.media

enum class MediaProvider {

    EDPLUS,
    YOUTUBE,
    UNEXPECTED
}
