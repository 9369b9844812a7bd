package com.sellenia.edlock.data.model.sources.network.topic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request object for purchasing a topic.
 */
@Serializable
data class PurchaseRequest(
  @SerialName("UserID") val userID: String,
  @SerialName("Topic") val topicName: String
)
