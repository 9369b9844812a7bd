/*
 * Reply to a promo code call, decoded from JSON whose keys start with capitals except the
 * lowercase "status".
 */
package com.sellenia.edlock.data.model.sources.network.promo

import com.sellenia.edlock.data.model.sources.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * status and errorCode stay mutable after decoding; a missing ErrorCode key leaves an empty
 * string, never null.
 */
@Serializable
data class PromoCodeResponse(
    @SerialName("UserID")
    val userID: Int? = null,

    @SerialName("PromoCodeType")
    val promoCodeType: String? = null,

    @SerialName("PromoCode")
    val promoCode: String? = null,

    @SerialName("status")
    var status: Status.ResponseStatus? = null,

    @SerialName("ErrorCode")
    var errorCode: String = ""
)
