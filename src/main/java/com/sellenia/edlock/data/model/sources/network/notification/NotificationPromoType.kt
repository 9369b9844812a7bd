/*
 * Maps the payload's PromoCodeType strings to enum constants through SerialName.
 */
package com.sellenia.edlock.data.model.sources.network.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationPromoType {
    /**
     * Under default Json settings, a string not listed here makes decoding fail.
     */
    @SerialName("feature.RestrictedMediaContributions")
    RESTRICTED_MEDIA,

    @SerialName("voucher.credits")
    VOUCHER_CREDITS,

    @SerialName("Referrals.Referrer")
    REFERRER
}
