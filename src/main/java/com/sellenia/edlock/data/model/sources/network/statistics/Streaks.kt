/*
 * Groups the last, best and current streaks under capitalized JSON keys.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each part defaults to null when its key is absent.
 */
@Serializable
data class Streaks(
    @SerialName("Last")
    val last: Last? = null,
    @SerialName("Best")
    val best: Best? = null,
    @SerialName("Current")
    val current: Current? = null,
)
