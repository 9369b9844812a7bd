/*
 * Sets a view's top and bottom margins to their initial values plus whichever system window insets
 * the two flags select. For example, an initial top of 8 plus a 24 inset gives 32.
 */
package app.ui.insets

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import app.ui.insets2.InitialPadding

class InsetMarginApplier(
    private val includeTopInset: Boolean, private val includeBottomInset: Boolean
) : (View, WindowInsets, InitialPadding) -> Unit {

    override fun invoke(view: View, insets: WindowInsets, initialMargins: InitialPadding) {
        val topInset = if (includeTopInset) insets.systemWindowInsetTop else 0
        val bottomInset = if (includeBottomInset) insets.systemWindowInsetBottom else 0
        // Throws ClassCastException if the layout params carry no margins; reassigning
        // layoutParams below makes the view lay out again.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = initialMargins.top + topInset
        params.bottomMargin = initialMargins.bottom + bottomInset
        view.layoutParams = params
    }

}
