/*
 * Serializable network model of one player record. Fields with defaults (avatar, demoAccount,
 * courseId) may be missing from the input.
 */
package com.sellenia.edlock.data.model.sources.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * topicID is read from and written to the JSON key topicId.
 */
@Serializable
data class Player(
    var level: String,
    var name: String,
    var avatar: Int = 0,
    var demoAccount: Int = 0,
    var id: String,
    var formattedTopicName: String?,
    var birthYear: Int?,
    var country: String?,
    @SerialName("topicId")
    var topicID: Int?,
    var courseId: Int? = null
)
