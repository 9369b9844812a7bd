/*
 * Carries mastery counts for one question set, decoded by kotlinx.serialization from capitalized
 * JSON keys.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to their null defaults.
 */
@Serializable
data class MasteryItem(
    @SerialName("Started")
    val started: Int? = null,
    @SerialName("Mastered")
    val mastered: Int? = null,
    @SerialName("Learnt")
    val learnt: Int? = null,
    @SerialName("QuestionSet")
    val questionSet: String? = null,
)
