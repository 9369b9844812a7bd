/*
 * Holds clap data exchanged as JSON, with each property mapped to a PascalCase key.
 */
package com.sellenia.edlock.data.model.sources.network.clap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes as null.
 */
@Serializable
data class ClapData(
    @SerialName("PlayerID") val playerID: String? = null,
    @SerialName("UserID") val userID: String? = null,
    @SerialName("QuestionMediaID") val questionMediaID: Long? = null,
    @SerialName("CourseMediaID") val courseMediaID: Int? = null,
    @SerialName("NewClaps") val newClaps: Int? = null,
)
