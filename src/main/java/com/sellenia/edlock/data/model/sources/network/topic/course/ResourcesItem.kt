/*
 * Serializable description of a resource in which every field is optional and defaults to null;
 * the JSON key resourceType is read into and written from the status property.
 */
package com.sellenia.edlock.data.model.sources.network.topic.course

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourcesItem(
    val resourceId: Int? = null,
    val displayName: String? = null,
    val description: String? = null,
    val resourceImageUrl: String? = null,
    @SerialName("resourceType")
    var status: String? = null,
    var resourceUrl: String? = null,
    var priority: ResourcePriority? = null,
    var immutableId: String? = null
)
