/*
 * Shows a confirmation dialog that the user cannot cancel, whose layout buttons call back into it
 * through the binding. configure fills the texts and stores an optional DialogCallback. Each
 * button press notifies that callback first and then dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.binding.ConfirmDialogBinding
import app.ui.callback2.ConfirmCancelListener
import app.ui.dialog.BaseDialog
import com.edplus.times.tables.R

class ConfirmationDialog(context: Context) : BaseDialog<ConfirmDialogBinding>(context, R.layout.dialog_confirmation), ConfirmCancelListener {

    private var listener: DialogCallback? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.listener = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding's reference is cleared on detach, so the layout stops routing clicks here
        // once the window is gone.
        binding.listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do nothing, so only the buttons or code can close the
        // dialog.
        setCancelable(false)
    }

    override fun onConfirm() {
        listener?.onAccept()
        dismiss()
    }

    override fun onCancel() {
        listener?.onDecline()
        dismiss()
    }

    fun showImage() {
        binding.imageView.visibility = View.VISIBLE
        binding.closeButton.visibility = View.GONE
    }

    fun configure(
        title: String,
        description: String,
        acceptButton: String,
        decline: String? = null,
        callback: DialogCallback? = null
    ) {
        binding.titleView.text = title
        binding.negativeButton.text = acceptButton
        // When decline is null, that button keeps whatever text it already had.
        decline?.let { binding.positiveButton.text = it }
        binding.descriptionView.text = description
        // This replaces any earlier callback; with null, the buttons only dismiss the dialog.
        this.listener = callback
    }
}
