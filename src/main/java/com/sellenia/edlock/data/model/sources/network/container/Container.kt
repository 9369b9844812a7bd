package com.sellenia.edlock.data.model.sources.network.container

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nested containers arrive under the JSON key "containers"; every field has a default, so missing
 * keys still decode.
 */
@Serializable
data class Container(
    @SerialName("containers")
    val subContainers: List<Container>? = null,
    val displayName: String? = null,
    val containerType: String? = null,
    var containerId: Int? = null,
    @SerialName("courseId")
    val courseID: Int? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    var order: Int = 0
) {
    // Falls back to the course id when no container id is set.
    fun resolveContainerId(): Int? = containerId ?: courseID
}
