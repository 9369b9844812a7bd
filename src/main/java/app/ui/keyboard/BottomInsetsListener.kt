package app.ui.keyboard

import android.view.View
import android.view.WindowInsets

class BottomInsetsListener(
    private val callback: (Int) -> Boolean
) : View.OnApplyWindowInsetsListener {

    var lastBottom = 0

    override fun onApplyWindowInsets(decorView: View, insets: WindowInsets): WindowInsets {
        // With system 900 and stable 126 the keyboard part is 774; with system 100 and stable 126
        // it is 0.
        val bottom = if (insets.systemWindowInsetBottom < insets.stableInsetBottom) {
            0
        } else {
            // the stable part of the bottom inset is not counted
            insets.systemWindowInsetBottom - insets.stableInsetBottom
        }
        // the callback is asked only when the bottom inset changed
        val result = if (bottom == lastBottom || !callback(bottom)) {
            insets
        } else {
            lastBottom = bottom
            // The decor view sees at most the stable bottom inset, since the keyboard part went
            // into padding.
            insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                // bottom inset no larger than the stable one
                minOf(insets.systemWindowInsetBottom, insets.stableInsetBottom)
            )
        }

        return decorView.onApplyWindowInsets(result)
    }
}
