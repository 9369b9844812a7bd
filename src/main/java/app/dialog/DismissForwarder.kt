/*
 * Turns any dismissal of an OptionDialog into a call to its listener with the dialog's current
 * type.
 */
package app.dialog

import android.content.DialogInterface

internal class DismissForwarder(private val dialog: OptionDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        dialog.listener?.invoke(dialog.type)
    }
}
