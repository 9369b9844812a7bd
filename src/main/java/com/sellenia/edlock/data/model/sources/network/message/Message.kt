/*
 * Pairs a type string with a MessageData payload, both read from PascalCase keys and null when
 * missing.
 */
package com.sellenia.edlock.data.model.sources.network.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    @SerialName("MessageData")
    val messageData: MessageData? = null,

    @SerialName("MessageType")
    val messageType: String? = null
)
