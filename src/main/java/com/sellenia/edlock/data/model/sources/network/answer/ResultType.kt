/*
 * Names the outcomes an answer can have.
 */
package com.sellenia.edlock.data.model.sources.network.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ResultType {
    /**
     * Serialized names are lowercase, e.g. "correct" rather than "CORRECT".
     */
    @SerialName("correct")
    CORRECT,
    @SerialName("incorrect")
    INCORRECT,
    @SerialName("disputed")
    DISPUTED
}
