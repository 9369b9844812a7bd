/*
 * Holds a suggested-question response that kotlinx.serialization decodes from JSON with
 * capitalised keys.
 */
package com.sellenia.edlock.data.model.sources.network.question

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class  SuggestedQuestion(
    @SerialName("PlayerID")
    val playerID: String? = null,
    @SerialName("data")
    val data: List<DataItem> = mutableListOf(),
    @SerialName("UserID")
    val userID: String? = null,
    val status : Status.ResponseStatus
)
