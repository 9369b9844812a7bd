/*
 * Carries the user-data request body: a required user ID plus optional filters that stay null
 * unless a caller sets them.
 */
package com.sellenia.edlock.data.model.sources.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults are left out of the encoded JSON unless the Json instance enables encodeDefaults.
 */
@Serializable
data class UserDataRequest(
    @SerialName("UserID")
    val userID: String,
    @SerialName("PlayerID")
    val playerID: String? = null,
    @SerialName("AchievedOnly")
    val achievedOnly: Boolean? = null,
    @SerialName("DetectedLocale")
    val userLocale: String? = null,
    @SerialName("IncludeVideo")
    val includeVideo: Boolean? = null,
    @SerialName("IncludeProgress")
    val includeProgress: Boolean? = null
)
