/*
 * Serializable answer entry where every field defaults to null, so absent JSON keys decode as
 * null; answerID is read from the "index" key.
 */
package com.sellenia.edlock.data.model.sources.network.question

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnswersItem(
	val answerText: String? = null,
	val correct: Boolean? = null,
	@SerialName("index")
	val answerID: Int? = null
)
