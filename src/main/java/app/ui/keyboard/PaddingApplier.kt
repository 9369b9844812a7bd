/*
 * Strategy that applies a keyboard height to a view and reports whether it did.
 */
package app.ui.keyboard

import android.view.View

interface PaddingApplier {
    fun applyPadding(decorView: View, padding: Int): Boolean
}
