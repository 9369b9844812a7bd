/*
 * Read-only player record with integer IDs, name, level, topic name and a main flag.
 */
package app.model.local.entity

data class PlayerLocalEntity(
    val playerId: Int,
    val userId: Int,
    val name: String,
    val level: String,
    val formattedTopicName: String,
    val isMain: Boolean
)
