/*
 * Question kinds read from network JSON, each tied to its exact wire string.
 */
package com.sellenia.edlock.data.model.sources.network.question

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class QuestionType{
    @SerialName("Image")
    IMAGE,
    @SerialName("Text")
    TEXT,
    @SerialName("Video")
    VIDEO,
    /**
     * Unlike the others, this wire name is all uppercase.
     */
    @SerialName("UNSUPPORTED")
    UNSUPPORTED
}
