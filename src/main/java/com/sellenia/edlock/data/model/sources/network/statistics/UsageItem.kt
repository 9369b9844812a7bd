/*
 * Holds one app's question statistics, decoded by kotlinx.serialization from capitalized JSON keys
 * into nullable fields.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null; questionsCorrect is typed Double while questionsAnswered is Int.
 */
@Serializable
data class  UsageItem(
    @SerialName("App")
    val app: String? = null,

    @SerialName("QuestionsCorrect")
    val questionsCorrect: Double? = null,

    @SerialName("QuestionsAnswered")
    val questionsAnswered: Int? = null,

    @SerialName("PercentageCorrect")
    val percentageCorrect: Double? = null
)
