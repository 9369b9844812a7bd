/*
 * Four content type constants: CAMERA, VIDEO, IMAGE and TEXT.
 */
package app.ui.quiz

enum class ContentType {
    CAMERA,
    VIDEO,
    IMAGE,
    TEXT
}
