/*
 * Declares the single callback that asks an implementer to hide the keyboard.
 */
package app.ui.promo

interface KeyboardListener {
    fun hideKeyboard()
}
