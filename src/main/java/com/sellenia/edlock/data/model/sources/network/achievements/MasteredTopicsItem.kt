/*
 * Models one mastered-topic entry for serialization.
 */
package com.sellenia.edlock.data.model.sources.network.achievements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing TopicId or TopicName keys decode to null through the defaults.
 */
@Serializable
data class MasteredTopicsItem(@SerialName("TopicId") val topicId: Int? = null,
    @SerialName("TopicName") val topicName: String? = null)
