/*
 * Read-only pair of boolean states, active and focused, for a UI element.
 */
package app.ui.flags

interface ToggleFlags {

    val isActive: Boolean

    val isFocused: Boolean

}
