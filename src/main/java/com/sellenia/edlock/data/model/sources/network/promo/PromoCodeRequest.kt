/*
 * Request body for a promo code call, serialized with kotlinx.serialization; every field is
 * optional and maps to a capitalized JSON key.
 */
package com.sellenia.edlock.data.model.sources.network.promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Default values, including the "Referrals.Referrer" type, are left out of the JSON unless the
 * Json instance encodes defaults.
 */
@Serializable
data class PromoCodeRequest(
    @SerialName("UserID")
    val userID: Int? = null,

    @SerialName("PromoCodeType")
    val promoCodeType: String? = "Referrals.Referrer",

    @SerialName("PromoCode")
    val promoCode: String? = null
)
