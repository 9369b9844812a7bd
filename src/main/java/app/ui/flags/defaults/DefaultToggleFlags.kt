/*
 * Fixed toggle flags that are always active and never focused.
 */
package app.ui.flags.defaults

import app.ui.flags.ToggleFlags

class DefaultToggleFlags : ToggleFlags {

    override val isActive = true

    override val isFocused = false

}
