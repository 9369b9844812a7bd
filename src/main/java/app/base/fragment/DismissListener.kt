/*
 * Click listener that just dismisses the dialog it belongs to; one shared instance serves every
 * caller.
 */
package app.base.fragment

import android.content.DialogInterface

class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        private val listener = DismissListener()
        fun getInstance(): DismissListener = listener
    }
}
