/*
 * Two permission kinds, USAGE and OVERLAY, named as enum constants.
 */
package app.ui.flow

enum class PermissionType {

    USAGE,
    OVERLAY
}
