/*
 * Decoded reply to a feedback submission; each property is nullable and defaults to null, so a key
 * missing from the JSON yields null instead of a decoding error.
 */
package com.sellenia.edlock.data.model.sources.network.feedback

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackResponse (

    @SerialName("PlayerID")
    val playerID: String? = null,

    @SerialName("userMessageBody")
    val userMessageBody: String? = null,

    @SerialName("userMessageTitle")
    val userMessageTitle: String? = null,

    @SerialName("UserID")
    val userID: String? = null,

    @SerialName("status")
    val status: Status.ResponseStatus? = null
)
