/*
 * Serializes a new player for a logged-in user. The player's name is sent under the NewPlayer key.
 */
package com.sellenia.edlock.data.model.sources.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerRequest(
    @SerialName("LoggedInUserID") val userID: String,
    @SerialName("PlayerAvatar") val playerAvatar: Int,
    @SerialName("NewPlayer") val playerName: String
)
