/*
 * Adds a padding strategy and a target view looked up by id on first access; that result, even
 * null, is cached without locking.
 */
package app.ui.keyboard

import android.view.View
import android.view.Window
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Window does instrumentation in keyboard appearance.
 */
class KeyboardAwareWindow(
    window: Window,
    val paddingApplier: PaddingApplier,
    val decorViewId: Int
) : SoftInputHelper(window) {

    val decorViewLazy: Lazy<View?> = lazy(NONE) {
        window.decorView.findViewById<View>(decorViewId)
    }
}
