/*
 * Same accuracy fields as Accuracy but all nullable with null defaults, so an omitted value
 * decodes as null rather than zero.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccuracyNewItem(
    @SerialName("QuestionsCorrect")
    val questionsCorrect: Double? = null,
    @SerialName("QuestionsAnswered")
    val questionsAnswered: Int? = null,
    @SerialName("PercentageCorrect")
    val percentageCorrect: Double? = null,
    @SerialName("QuestionSet")
    val questionSet: String? = null
)
