package app.data.repository

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.ValidateCode
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeResponse
import com.sellenia.edlock.data.model.sources.network.promo.ReferralLinkResponse

/**
 * Provides endpoints for working with promotion codes and referral links.
 */
interface PromoCodeSource {
    /**
     * Checks the promo [code] using the provided [request].
     */
    suspend fun checkPromoCode(request: PromoCodeRequest, code: String): Boolean

    /**
     * Applies a promo [code] associated with [request] and returns the applied promotion
     * information.
     */
    suspend fun applyPromoCode(request: PromoCodeRequest, code: String): PromoCodeResponse

    /**
     * Requests a referral link for the specified [userId] based on [request].
     */
    suspend fun getReferralLink(request: PromoCodeRequest, userId: String): ReferralLinkResponse

    /**
     * Redeems the given [code] of [promoCodeType] for [userId].
     */
    suspend fun redeemCode(userId: String, promoCodeType: String, code: String): Status

    /**
     * Validates a [promoCode] of the given [type] for the given [platform].
     */
    suspend fun validateCode(userId: String, type: String, promoCode: String, platform: String): ValidateCode
}
