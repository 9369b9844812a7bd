/*
 * Links a player to a tip; id defaults to null so callers may omit it.
 */
package app.model.local.entity

data class TipUsageHistoryEntity(
    val id: Int? = null,
    val playerId: Int,
    val tipId: Int
)
