/*
 * Request body for suggested questions that kotlinx.serialization encodes to JSON with capitalised
 * keys.
 */
package com.sellenia.edlock.data.model.sources.network.question

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedQuestionRequest(
    @SerialName("UserID")
    val userID: String,
    @SerialName("PlayerID")
    val playerID: String,
    @SerialName("PlayerLanguage")
    val playerLanguage: String
){
}
