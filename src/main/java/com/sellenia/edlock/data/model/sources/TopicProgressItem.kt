/*
 * Holds one topic's progress decoded from capitalized JSON keys; Progress and TopicId become 0
 * when absent, but Topic is required.
 */
package com.sellenia.edlock.data.model.sources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopicProgressItem(
    @SerialName("Progress") var progress: Int = 0,
    @SerialName("TopicId") var topicId: Int = 0,
    @SerialName("Topic") var topic: String
)
