/*
 * Defines three enum values that serialize as lowercase strings.
 */
package com.sellenia.edlock.data.model.sources.network.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InsertType  {
    /**
     * SerialName fixes each encoded string, so renaming a constant leaves its serialized value
     * unchanged.
     */
    @SerialName("choice")
    CHOICE,

    @SerialName("text")
    TEXT,

    @SerialName("voice")
    VOICE
}
