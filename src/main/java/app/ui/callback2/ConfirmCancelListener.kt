/*
 * Declares the two callbacks an implementer receives when the user confirms or cancels.
 */
package app.ui.callback2

interface ConfirmCancelListener {
    fun onConfirm()
    fun onCancel()
}
