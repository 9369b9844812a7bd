/*
 * Holds one question decoded from network JSON; every property except previousResults has a
 * default, so absent keys become null, empty lists or UNSUPPORTED.
 */
package com.sellenia.edlock.data.model.sources.network.question

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * previousResults has no default, so its key must be present, though its value may be null; the
 * JSON keys immutableId and inputs fill renamed properties.
 */
@Serializable
data class DataItem(
    val previousResults: String?,
    val questionId: Long? = null,
    val questionSet: String? = null,
    val voiceLanguage: String? = null,
    val hint: String? = null,
    val answers: List<AnswersItem> = listOf(),
    val questionType: QuestionType = QuestionType.UNSUPPORTED,
    val questionText: String? = null,
    val questionMedia: List<QuestionMediaItem> = listOf(),
    @SerialName("immutableId")
    val immutableID: String? = null,
    @SerialName("inputs")
    val availableInputs: List<String> = listOf(),
    val voiceAttempts: Int? = null
)
