/*
 * Two-state permission result with no unknown or pending value.
 */
package app.model.entity.input

enum class PermissionState {
    DENIED,
    GRANTED
}
