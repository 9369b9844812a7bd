package com.sellenia.edlock.data.model.sources.network

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [ValidateCode]
 * Serves as a Validation Status Confirmation for a code
 * If the [valid] variable is set to true, validation is successful and vice versa
 */
@Serializable
data class ValidateCode(
    @SerialName("Valid") val valid: Boolean,
    @SerialName("status") val status: Status.ResponseStatus,
)
