package app.main

import androidx.appcompat.widget.Toolbar

/**
 * Contract for configuring a toolbar.
 */
interface ToolbarConfigurator {
    /**
     * Implementations apply their setup directly to the given toolbar instance.
     */
    fun configureToolbar(toolbar: Toolbar)
}
