/*
 * Player statistics response where the ID fields read capitalized JSON keys, while data and status
 * use their property names.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status has no default, so decoding fails when it is missing; the other fields fall back to null.
 */
@Serializable
data class PlayerStatistics(
    @SerialName("PlayerID")
    val playerID: Int? = null,
    val data: Data? = null,
    @SerialName("UserID")
    val userID: Int? = null,
    val status: Status.ResponseStatus,
)
