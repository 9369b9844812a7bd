/*
 * Four media types, with UNSUPPORTED alongside IMAGE, TEXT and VIDEO.
 */
package app.ui.quiz

enum class MediaType {
    IMAGE,
    TEXT,
    VIDEO,
    UNSUPPORTED

}
