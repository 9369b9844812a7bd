/*
 * Describes one media attachment of a question; absent keys decode to null, an empty mediaType or
 * zero claps.
 */
package com.sellenia.edlock.data.model.sources.network.question

import kotlinx.serialization.Serializable

@Serializable
data class QuestionMediaItem(
    val mediaUrl: String? = null,
    val questionMediaId: Long? = null,
    val mediaType: String = "",
    val totalClaps: Int? = 0
)
