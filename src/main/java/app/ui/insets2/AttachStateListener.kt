/*
 * Requests insets once the view attaches, unregistering itself so this happens only once.
 */
package app.ui.insets2

import android.view.View

class AttachStateListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) { /* not used */ }
}
