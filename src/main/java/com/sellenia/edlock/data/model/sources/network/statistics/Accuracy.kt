/*
 * Holds one question set's accuracy figures; each numeric field defaults to zero, so a response
 * that omits it still decodes.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Accuracy(
    @SerialName("QuestionsCorrect")
    val questionsCorrect: Double = 0.0,
    @SerialName("QuestionsAnswered")
    val questionsAnswered: Int = 0,
    @SerialName("PercentageCorrect")
    val percentageCorrect: Double = 0.0,
    @SerialName("QuestionSet")
    val questionSet: String? = null
)
