/*
 * Lets a dialog report which of its two answers the user chose.
 */
package app.dialog

interface DialogCallback {
    fun onAccept()
    fun onDecline()
}
