/*
 * Decodes a response's lowercase status string into one of three enum constants.
 */
package com.sellenia.edlock.data.model.sources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Status(
    val status: ResponseStatus
) {
    @Serializable
    enum class ResponseStatus {
        @SerialName("success")
        SUCCESS,

        /**
         * The strings "fail" and "failed" decode to separate constants, FAIL and FAILED.
         */
        @SerialName("fail")
        FAIL,

        @SerialName("failed")
        FAILED
    }
}
