/*
 * Fixed view flags that are enabled and visible but not expanded.
 */
package app.ui.flags.defaults

import app.ui.flags.ViewFlags

class DefaultViewFlags : ViewFlags {

    override val isEnabled = true

    override val isVisible = true

    override val isExpanded = false

}
