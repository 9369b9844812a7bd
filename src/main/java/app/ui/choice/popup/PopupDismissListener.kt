/*
 * Adapts a lambda to PopupWindow.OnDismissListener and runs it on every dismiss.
 */
package app.ui.choice.popup

import android.widget.PopupWindow

class PopupDismissListener(private val onDismissAction: () -> Unit) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        onDismissAction()
    }
}
