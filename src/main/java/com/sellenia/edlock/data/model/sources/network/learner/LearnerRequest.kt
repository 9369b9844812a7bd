/*
 * Holds learner fields for kotlinx.serialization; all five are nullable and default to null, so
 * callers can set any subset.
 */
package com.sellenia.edlock.data.model.sources.network.learner

import kotlinx.serialization.Serializable

@Serializable
data class LearnerRequest(
    val topicId : Int? = null,
    val avatarId: Int? = null,
    val birthYear: Int? = null,
    val learnerName: String? = null,
    val lang: String? = null
)
