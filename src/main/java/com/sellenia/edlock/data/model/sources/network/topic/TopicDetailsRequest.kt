/*
 * Serializable pair of topic and user ids, written to JSON under the keys TopicId and UserId.
 */
package com.sellenia.edlock.data.model.sources.network.topic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopicDetailsRequest(
    @SerialName("TopicId")
    val topicId: Int,
    @SerialName("UserId")
    val userID: String,
)
