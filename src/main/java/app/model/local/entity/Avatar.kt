/*
 * Read-only avatar record pairing an ID and URI string with an order value.
 */
package app.model.local.entity

data class Avatar(
    val avatarID: Int,
    val uri: String,
    val order: Int
)
