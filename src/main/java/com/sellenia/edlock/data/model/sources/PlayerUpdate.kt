/*
 * Serializable record of one player's details for a user, each field under a capitalized key.
 */
package com.sellenia.edlock.data.model.sources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * avatar defaults to 0 when absent; country may be null.
 */
@Serializable
data class PlayerUpdate (
    @SerialName("UserID") var userID: String,
    @SerialName("PlayerID") var playerID: String,
    @SerialName("PlayerName") var playerName: String,
    @SerialName("PlayerAvatar") var avatar: Int = 0,
    @SerialName("Topic") var topicName: String,
    @SerialName("BirthYear") var birthYear: String,
    @SerialName("Country") var country: String?
)
