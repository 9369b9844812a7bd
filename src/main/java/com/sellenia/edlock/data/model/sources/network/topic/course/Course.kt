/*
 * Serializable course that nests its topic list, linked resources and learner attributes as JSON
 * sub-objects.
 */
package com.sellenia.edlock.data.model.sources.network.topic.course

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key, such as topics, still decodes.
 */
@Serializable
data class Course(
    val displayName: String? = null,
    val topics: List<TopicsItem>? = null,
    val courseId: Int? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val learnerAttributes: LearnerAttributes? = null,
    val linkedResources: List<ResourcesItem>? = null
)
