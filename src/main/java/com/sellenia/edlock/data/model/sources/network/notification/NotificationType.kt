/*
 * Notification kinds read from the MessageType key.
 */
package com.sellenia.edlock.data.model.sources.network.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationType {
    @SerialName("PromoCodeRedeemed")
    PROMO_CODE_REDEEMED,

    /**
     * Has no SerialName, so it is written and read under its constant name.
     */
    WRONG_TYPE
}
