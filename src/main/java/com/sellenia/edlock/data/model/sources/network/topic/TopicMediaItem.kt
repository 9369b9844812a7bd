/*
 * Serializable topic media entry whose fields all default to null, so absent JSON keys still
 * decode.
 */
package com.sellenia.edlock.data.model.sources.network.topic

import kotlinx.serialization.Serializable

@Serializable
data class TopicMediaItem(
	val topicId: Int? = null,
	val mediaUrl: String? = null,
	val mediaType: String? = null,
	val topicMediaId: Int? = null
)
