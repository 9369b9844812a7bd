/*
 * Maps the account reply from JSON. No field has a default, so a reply missing any of the four
 * keys fails to decode.
 */
package com.sellenia.edlock.data.model.sources.network.user

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    val firstTimeLogin: Int,
    val data: String,
    @SerialName("Method") val method: String,
    val status: Status.ResponseStatus
)
