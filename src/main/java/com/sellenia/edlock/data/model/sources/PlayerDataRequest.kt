/*
 * Serializable wrapper for a single user ID, written under the "UserID" key.
 */
package com.sellenia.edlock.data.model.sources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerDataRequest (
    @SerialName("UserID") val userID: String,
)
