package app.ui.keyboard

import android.view.Window

/**
 * Window wrapper that is responsible for providing keyboard appearance callbacks
 */
abstract class SoftInputHelper(
    val window: Window
) {
    /**
     * While null, no show or hide callbacks are made.
     */
    var listener: KeyboardListener? = null

    init {
        // Set on construction, so every subclass window starts in adjust-resize mode.
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
