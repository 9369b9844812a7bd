/*
 * Holds one request body of app, device, session and learner details plus a list of question
 * answers for kotlinx.serialization.
 */
package com.sellenia.edlock.data.model.sources.network.answer

import kotlinx.serialization.Serializable

/**
 * Every field is a nullable var defaulting to null, so an instance can start empty and be filled
 * in before encoding.
 */
@Serializable
data class AnswerRequest(
    var app: String? = null,
    var appVersion: String? = null,
    var learnerId: Int? = null,
    var questionAnswers: List<QuestionAnswersItem>? = null,
    var deviceOS: String? = null,
    var appId: String? = null,
    var deviceModel: String? = null,
    var appSessionId: String? = null,
    var locale: String? = null
)
