/*
 * Lists the status values a response can carry, each read from a lowercase JSON string.
 */
package com.sellenia.edlock.data.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ResponseStatus {
    @SerialName("success")
    SUCCESS,

    /**
     * "fail" and "failed" are separate constants, so any check for failure must test both.
     */
    @SerialName("fail")
    FAIL,

    @SerialName("failed")
    FAILED,
}
