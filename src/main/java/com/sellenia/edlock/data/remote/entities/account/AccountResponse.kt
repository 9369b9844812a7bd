/*
 * Holds a decoded account response in which every field is nullable, so callers must handle a null
 * in each.
 */
package com.sellenia.edlock.data.remote.entities.account

import com.sellenia.edlock.data.remote.entities.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    @SerialName("firstTimeLogin")
    val firstTimeLogin: Int?,
    @SerialName("data")
    val data: String?,
    @SerialName("Method")
    val method: String?,
    @SerialName("status")
    val status: ResponseStatus?,
)
