/*
 * Decoded reply holding a referral link and its user id, with camelCase JSON keys.
 */
package com.sellenia.edlock.data.model.sources.network.promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either field is null when its key is absent.
 */
@Serializable
data class ReferralLinkResponse(
    @SerialName("referralLink")
    val referralLink: String? = null,

    @SerialName("userId")
    val userId: Int? = null
)
