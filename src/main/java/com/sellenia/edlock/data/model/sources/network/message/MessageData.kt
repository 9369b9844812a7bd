/*
 * Carries a message's payload of player, user, email, topic and achievement details, read from
 * PascalCase keys. Every field is optional and null when absent, and achievementType decodes
 * through the AchievementType wire names.
 */
package com.sellenia.edlock.data.model.sources.network.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageData(
    @SerialName("PlayerId")
    val playerId: String? = null,

    @SerialName("Player")
    val player: String? = null,

    @SerialName("TopicFormattedName")
    val topicFormattedName: String? = null,

    @SerialName("Email")
    val email: String? = null,

    @SerialName("AchievementType")
    val achievementType: AchievementType? = null,

    @SerialName("UserId")
    val userId: String? = null,

    @SerialName("AchievementName")
    val achievementName: String? = null
)
