/*
 * Forwards each insets dispatch to the supplied action, along with the padding fixed at
 * construction, and returns the insets exactly as received.
 */
package app.ui.insets2

import android.view.View
import android.view.WindowInsets

class InsetsListener(
        private val action: (
                view: View,
                insets: WindowInsets,
                padding: InitialPadding
        ) -> Unit,
        private val padding: InitialPadding
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        action(v, insets, padding)
        return insets
    }
}
