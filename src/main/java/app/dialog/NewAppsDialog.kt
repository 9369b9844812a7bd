/*
 * Shows a dialog whose layout buttons call back into it through the binding; confirm dismisses it
 * and cancel cancels it.
 */
package app.dialog

import android.content.Context
import app.ui.binding.ActionButtonsBaseBinding
import app.ui.callback2.ConfirmCancelListener
import app.ui.dialog.BaseDialog
import com.edplus.times.tables.R

class NewAppsDialog(context: Context) : BaseDialog<ActionButtonsBaseBinding>(context, R.layout.dialog_new_apps_layout), ConfirmCancelListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.viewModel = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.viewModel = null
    }

    override fun show() {
        super.show()
        // Pending binding changes are applied right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onConfirm() {
        super.dismiss()
    }

    override fun onCancel() {
        // cancel runs any cancel listener before the dismissal, which confirm's plain dismiss does
        // not.
        cancel()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
