/*
 * Sets a view's top and bottom padding to the initial values plus the chosen system window insets,
 * and keeps the left and right padding as they are.
 */
package app.ui.insets

import android.view.View
import android.view.WindowInsets
import app.ui.insets2.InitialPadding

class PaddingInsetsApplier(
    private val includeTopInset: Boolean, private val includeBottomInset: Boolean
) : (View, WindowInsets, InitialPadding) -> Unit {

    override fun invoke(view: View, insets: WindowInsets, initialMargins: InitialPadding) {
        val topInset = if (includeTopInset) insets.systemWindowInsetTop else 0
        val bottomInset = if (includeBottomInset) insets.systemWindowInsetBottom else 0
        // Building from the initial values rather than the current padding keeps repeated inset
        // dispatches from adding the inset twice.
        view.setPadding(
            view.paddingLeft,
            initialMargins.top + topInset,
            view.paddingRight,
            initialMargins.bottom + bottomInset
        )
    }

}
