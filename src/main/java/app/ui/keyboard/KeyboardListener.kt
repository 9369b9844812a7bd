/*
 * Notified when the keyboard is reported as shown or hidden.
 */
package app.ui.keyboard

interface KeyboardListener {
    fun onShow()
    fun onHide()
}
