/*
 * Models a streak decoded from JSON, with the same three keys and types as Best.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as null through the defaults, and the SerialName keys must match the JSON's
 * exact capitalisation.
 */
@Serializable
data class Current(
    @SerialName("StreakLength")
    val streakLength: Int? = null,
    @SerialName("StreakStart")
    val streakStart: String? = null,
    @SerialName("StreakEnd")
    val streakEnd: String? = null
)
