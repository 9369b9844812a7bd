/*
 * Serializable record of progress, a mastered flag and three counts, each defaulting to null so
 * missing JSON keys still decode.
 */
package com.sellenia.edlock.data.model.sources.network.topic.course

import kotlinx.serialization.Serializable

@Serializable
data class LearnerAttributes(
    var progress: Int? = null,
    val mastered: Boolean? = null,
    val masteredCount: Int? = null,
    val learningCount: Int? = null,
    val notStartedCount: Int? = null
)
