/*
 * Links string user and player IDs to a topic; id, topicId and topicName are nullable.
 */
package app.model.local.entity

data class MasteredTopicsItemEntity(
    var id: Int?,
    val userId: String,
    val playerId: String,
    val topicId: Int?,
    val topicName: String?
)
