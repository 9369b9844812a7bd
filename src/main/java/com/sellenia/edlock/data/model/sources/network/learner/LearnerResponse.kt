/*
 * Holds learner data for kotlinx.serialization, adding learnerId, userId and courseId to the
 * request's fields; null defaults let decoding succeed when keys are absent.
 */
package com.sellenia.edlock.data.model.sources.network.learner

import kotlinx.serialization.Serializable

@Serializable
data class LearnerResponse(
val topicId: Int? = null,
val avatarId: Int? = null,
val learnerId: Int? = null,
val birthYear: Int? = null,
val learnerName: String? = null,
val lang: String? = null,
val userId: Int? = null,
val courseId: Int? = null,

)
