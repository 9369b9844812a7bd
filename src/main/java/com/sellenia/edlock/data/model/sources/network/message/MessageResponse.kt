/*
 * Response body decoded by kotlinx.serialization; each field is nullable with a null default, so a
 * key missing from the payload decodes as null, and status has no SerialName, so its key stays
 * "status".
 */
package com.sellenia.edlock.data.model.sources.network.message

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    @SerialName("PlayerID")
    val playerID: Int? = null,
    @SerialName("Message")
    val message: Message? = null,
    @SerialName("UserID")
    val userID: Int? = null,
    val status: Status.ResponseStatus? = null,
)
