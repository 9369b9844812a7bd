/*
 * Lists the answer input kinds, decoded from the lowercase JSON strings choice, text and voice.
 */
package com.sellenia.edlock.data.model.sources.network.question

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InputType {
    @SerialName("choice")
    CHOICE,

    @SerialName("text")
    TEXT,

    @SerialName("voice")
    VOICE
}
