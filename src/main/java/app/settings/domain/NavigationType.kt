/*
 * Navigation type enum whose only constant is NONE.
 */
package app.settings.domain

enum class NavigationType {
    NONE,
}
