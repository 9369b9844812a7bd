/*
 * Holds a user's remaining credit count and a response status, decoded from JSON with
 * kotlinx.serialization.
 */
package com.sellenia.edlock.data.model.sources.network

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys mix casing, so each property sets its key through SerialName.
 */
@Serializable
data class Credits(
    @SerialName("UserID") val userID: String,
    @SerialName("RemainingCredits") val remainingCredits: Int,
    @SerialName("status") val status: Status.ResponseStatus
)
