/*
 * Read-only enabled, visible and expanded states for a view.
 */
package app.ui.flags

interface ViewFlags {

    val isEnabled: Boolean

    val isVisible: Boolean

    val isExpanded: Boolean

}
