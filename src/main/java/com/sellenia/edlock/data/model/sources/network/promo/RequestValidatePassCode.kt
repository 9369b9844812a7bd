/*
 * Serializable request body with the same fields as RequestPassCode plus a passcode; each field
 * maps to a capitalized JSON key.
 */
package com.sellenia.edlock.data.model.sources.network.promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestValidatePassCode(
    @SerialName("UserID") val userID: String,
    @SerialName("Email") val email: String,
    @SerialName("Source") val source: String,
    @SerialName("Passcode") val passCode: String
)
