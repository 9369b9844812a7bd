/*
 * Wraps a topic response; only status lacks a default, so decoding fails without it, while topicId
 * is read from the capitalized TopicId key.
 */
package com.sellenia.edlock.data.model.sources.network.topic

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopicDetails constructor(
    val data: Data? = null,
    @SerialName(value = "TopicId")
    val topicId: Int? = null,
    val status: Status.ResponseStatus,
)
