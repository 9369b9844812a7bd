/*
 * Holds a statistics summary decoded by kotlinx.serialization from JSON, with every field
 * nullable.
 */
package com.sellenia.edlock.data.model.sources.network.statistics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key absent from the JSON decodes as null rather than failing.
 */
@Serializable
data class Summary (
    @SerialName("XP")
    val xp : Int? = null,
    @SerialName("MasteredTopicsCount")
    val masteredTopicsCount : Int? = null,
    @SerialName("XPPosition")
    val xpPosition : Int? = null
)
