/*
 * Lists the three input methods the app distinguishes: choice, voice and keyboard.
 */
package app.model.entity.input

enum class InputMethod {
    CHOICE,
    VOICE,
    KEYBOARD
}
