/*
 * Holds one topic entry exchanged with the network as JSON, with each property bound to a
 * PascalCase key through its SerialName, and nests the status enum the entry carries.
 */
package com.sellenia.edlock.data.model.sources.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be absent from the JSON and take that value: relevance becomes
 * 100, the other numbers 0 and isMastered false. Properties without one, such as providerId or
 * imageUrl, must be present for decoding to succeed.
 */
@Serializable
data class DataItem(
    @SerialName("ProviderId")
    var providerId: String,
    @SerialName("Status")
    var status: TopicStatus,
    @SerialName("Progress")
    var progress: Int = 0,
    @SerialName("Description")
    var description: String,
    @SerialName("Mastered")
    var isMastered: Boolean = false,
    @SerialName("ImageUrl")
    var imageUrl: String,
    @SerialName("FormattedTopicName")
    var formattedTopicName: String,
    @SerialName("TopicName")
    var topicName: String,
    @SerialName("ProviderName")
    var providerName: String,
    @SerialName("CategoryPriority")
    var categoryPriority: Int? = 0,
    @SerialName("TopicCategoryName")
    var topicCategoryName: String,
    @SerialName("CategoryName")
    var categoryName: String,
    @SerialName("TopicId")
    var topicId: Int = 0,
    @SerialName("AdultAudienceCategoryPriority")
    var adultAudienceCategoryPriority: Int? = 0,
    @SerialName("Relevance")
    var relevance: Int = 100
) {
    /**
     * Constants are matched by their serial names, so the JSON carries "Locked" rather than
     * "LOCKED".
     */
    @Serializable
    enum class TopicStatus {
        @SerialName("Unlocked")
        UNLOCKED,
        @SerialName("Locked")
        LOCKED,
        @SerialName("Placeholder")
        PLACEHOLDER
    }
}
