/*
 * Serializable notification payload with capitalized JSON keys; every field has a default, so a
 * payload missing any key still decodes.
 */
package com.sellenia.edlock.data.model.sources.network.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationMessage(
    @SerialName("MessageType") var notificationType: NotificationType = NotificationType.PROMO_CODE_REDEEMED,
    @SerialName("PromoCodeType") val promoCodeType: NotificationPromoType? = null,
    @SerialName("CreditsEarned") val creditsEarned: Int? = null,
    @SerialName("UserId") val userId: String? = null,
)
