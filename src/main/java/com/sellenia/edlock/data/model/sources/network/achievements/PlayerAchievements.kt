/*
 * Models a player's achievements response: IDs, a nested data payload and a status.
 */
package com.sellenia.edlock.data.model.sources.network.achievements

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status has no default, so decoding needs its key present.
 */
@Serializable
data class PlayerAchievements(@SerialName("PlayerID") val playerID: Int? = null,
    val data: Data? = null,
    @SerialName("UserID") val userID: Int? = null,
    val status: Status.ResponseStatus)
