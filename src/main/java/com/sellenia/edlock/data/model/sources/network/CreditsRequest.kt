/*
 * Serializable payload holding only a user ID, encoded under the JSON key "UserID".
 */
package com.sellenia.edlock.data.model.sources.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditsRequest(
    @SerialName("UserID") val userID: String
)
