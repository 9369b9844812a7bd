/*
 * Declares the suspending calls for promo codes and pass codes: redeeming a code and fetching a
 * referral link take a request plus an auth token, while requesting and validating a pass code
 * identify the user by id, email and platform.
 */
package app.data.code

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.ValidateCode
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeResponse
import com.sellenia.edlock.data.model.sources.network.promo.ReferralLinkResponse

interface CodeApi {
    suspend fun redeemPromoCode(request: PromoCodeRequest,token: String): PromoCodeResponse
    suspend fun getReferralLink(request: PromoCodeRequest,token: String): ReferralLinkResponse
    suspend fun requestPassCode(userId: String,email: String,platform: String): Status
    suspend fun validatePassCode(userId: String,email: String,platform: String,passCode: String): ValidateCode
}
