/*
 * Pairs a user ID with a device token for serialization, tagging the token's source.
 */
package com.sellenia.edlock.data.model.sources.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDevice(
    @SerialName("UserID")
    val userID: String,
    @SerialName("DeviceToken")
    val deviceToken: String,
    @SerialName("TokenSource")
    val tokenSource: String = "Firebase"
)
