/*
 * When run, dismisses the achieved dialog, but only if it is still showing; otherwise it does
 * nothing.
 */
package app.account.ui

import app.dialog.AchievedDialog

class DismissDialogRunnable(private val dialog: AchievedDialog) : Runnable {
    override fun run() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
