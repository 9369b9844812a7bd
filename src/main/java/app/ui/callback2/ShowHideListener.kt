/*
 * Declares three callbacks an implementer receives: onShow, onHide and onDone.
 */
package app.ui.callback2

interface ShowHideListener {
    fun onShow()
    fun onHide()
    fun onDone()
}
