/*
 * Carries one topic's fields for kotlinx.serialization; each defaults to null, so a missing key
 * decodes as null.
 */
package com.sellenia.edlock.data.model.sources.network.topic.course

import kotlinx.serialization.Serializable

/**
 * Only status and learnerAttributes are var, so they can be reassigned after decoding.
 */
@Serializable
data class TopicsItem(
    val topicImageUrl: String? = null,
    val formattedName: String? = null,
    val description: String? = null,
    val contentProviderId: Int? = null,
    val topicId: Int? = null,
    val locales: String? = null,
    val topicName: String? = null,
    val allowMediaContributions: Boolean? = null,
    val providerName: String? = null,
    var status: TopicStatus? = null,
    var learnerAttributes: LearnerAttributes? = null
)
