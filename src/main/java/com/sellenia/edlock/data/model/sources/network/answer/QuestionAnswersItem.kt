/*
 * Carries one answered-question record through kotlinx serialization.
 */
package com.sellenia.edlock.data.model.sources.network.answer

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so payloads missing any key still decode.
 */
@Serializable
data class QuestionAnswersItem(
    val result: ResultType? = null,
    val timeTaken: Long? = null,
    val input: InsertType? = null,
    val questionId: Long? = null,
    val timeAsked: String? = null,
    val questionSet: String? = null,
    val answerGiven: String? = null,
    val topicName: String? = null
)
