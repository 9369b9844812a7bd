/*
 * Adapts CodeApi calls to PromoApi. Promo responses come back untouched; the pass code calls wrap
 * their arguments in a request object and pass the returned status to throwIfFailed, so a failed
 * status surfaces as a BadRequestException instead of a result.
 */
package app.data.code.impl

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.ValidateCode
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest
import com.sellenia.edlock.data.model.sources.network.promo.RequestPassCode
import com.sellenia.edlock.data.model.sources.network.promo.RequestValidatePassCode

import app.data.base.BaseRepository
import app.data.code.CodeApi
import app.network.api2.PromoApi

class CodeNetworkSource(private val service: PromoApi): BaseRepository(), CodeApi {
    override suspend fun redeemPromoCode(
        request: PromoCodeRequest,
        token: String
    ) = service.redeemPromoCode(request,"Bearer $token")

    /**
     * A request without a userID is sent with -1 as the id, and the token is forwarded as given,
     * with no Bearer prefix added.
     */
    override suspend fun getReferralLink(
        request: PromoCodeRequest,
        token: String,
    ) = service.getReferralLink(request.userID ?: -1, token)

    override suspend fun requestPassCode(userId: String, email: String, platform: String): Status {
        return RequestPassCode(userId, email, platform).run {
            service.requestPasscode(this).apply {
                throwIfFailed(status)
            }
        }
    }

    override suspend fun validatePassCode(userId: String,email: String,platform: String,passCode: String): ValidateCode {
        // The request object takes the pass code before the platform, the reverse of this method's
        // parameter order.
        return RequestValidatePassCode(userId,email,passCode,platform).run {
            service.validatePasscode(this).apply {
                throwIfFailed(status)
            }
        }
    }
}
