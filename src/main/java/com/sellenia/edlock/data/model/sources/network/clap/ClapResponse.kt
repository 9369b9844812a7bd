/*
 * Models a clap reply holding the question media ID and new clap count, both optional.
 */
package com.sellenia.edlock.data.model.sources.network.clap

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * status has no default, so a reply without that key fails to decode.
 */
@Serializable
data class ClapResponse(
    @SerialName("QuestionMediaID") val questionMediaID: Int? = null,
    @SerialName("NewClaps") val newClaps: Int? = null,
    val status: Status.ResponseStatus,
)
