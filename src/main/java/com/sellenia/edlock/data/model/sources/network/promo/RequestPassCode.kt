/*
 * Serializable request body pairing a user ID and email with a source string; SerialName sets the
 * capitalized JSON keys.
 */
package com.sellenia.edlock.data.model.sources.network.promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestPassCode(
    @SerialName("UserID") val userID: String,
    @SerialName("Email") val email: String,
    @SerialName("Source") val source: String,
)
