/*
 * Models a streak decoded from JSON: its length plus its start and end values.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes as null; start and end stay unparsed
 * strings.
 */
@Serializable
data class Best(
    @SerialName("StreakLength")
    val streakLength: Int? = null,
    @SerialName("StreakStart")
    val streakStart: String? = null,
    @SerialName("StreakEnd")
    val streakEnd: String? = null
)
