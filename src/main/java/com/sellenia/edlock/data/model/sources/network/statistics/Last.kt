/*
 * Decodes one streak record: its length, plus start and end kept as unparsed strings; absent keys
 * become null.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Last(
    @SerialName("StreakLength")
    val streakLength: Int? = null,
    @SerialName("StreakStart")
    val streakStart: String? = null,
    @SerialName("StreakEnd")
    val streakEnd: String? = null
)
