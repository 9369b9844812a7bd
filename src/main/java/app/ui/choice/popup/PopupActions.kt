package app.ui.choice.popup

/**
 * Visibility controls for a popup: show, hide, and return to its initial state.
 */
interface PopupActions {
    fun show()
    fun hide()
    fun reset()
}
