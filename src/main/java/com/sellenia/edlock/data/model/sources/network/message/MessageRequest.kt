/*
 * Request body for kotlinx.serialization with PascalCase JSON keys set by SerialName; only userID
 * must be given, since playerID defaults to null and messageType to ACHIEVEMENT_UNLOCKED.
 */
package com.sellenia.edlock.data.model.sources.network.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageRequest(
    @SerialName("PlayerID")
    val playerID: Int? = null,
    @SerialName("UserID")
    val userID: Int,
    @SerialName("MessageType")
    val messageType: MessageType = MessageType.ACHIEVEMENT_UNLOCKED,
)
