/*
 * Holds one topic decoded with kotlinx.serialization; no property is renamed, so JSON keys must
 * match the property names exactly.
 */
package com.sellenia.edlock.data.model.sources.network.topic

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so missing keys decode to null, a fresh empty topicMedia list, or
 * false.
 */
@Serializable
data class Topic constructor(
    val topicImageUrl: String? = null,
    val adultAudiencePriority: Int? = null,
    val formattedName: String? = null,
    val description: String? = null,
    val priority: Int? = null,
    val contentProviderId: Int? = null,
    val topicCategoryName: String? = null,
    val locales: String? = null,
    val topicId: Int? = null,
    val topicMedia: MutableList<TopicMediaItem> = mutableListOf(),
    val topicCategoryId: Int? = null,
    val topicName: String? = null,
    val providerName: String? = null,
    val allowMediaContributions: Boolean = false,
)
