/*
 * Handles promo codes, referral links and pass codes by passing each call to CodeApi and returning
 * its reply unchanged. The one exception is checkPromoCode, which also reads and writes a stored
 * pass-code flag through PassCodeSettings. Both applyPromoCode and checkPromoCode call
 * redeemPromoCode on the network, but only checkPromoCode adds the local flag and turns a failed
 * result into an exception.
 */
package app.data.repository2

import valvolin.resource.ValvoLinResource
import i.a.a.l.error.BadRequestException
import app.data.repository.PromoCodeSource
import app.data.code.CodeApi
import app.data.code.PassCodeSettings
import app.auth.result.Either
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.Status.ResponseStatus
import com.sellenia.edlock.data.model.sources.network.ValidateCode
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeResponse
import com.sellenia.edlock.data.model.sources.network.promo.ReferralLinkResponse

class CodeRepository(
    private val network: CodeApi,
    private val database: PassCodeSettings
) : PromoCodeSource {

    override suspend fun applyPromoCode(promoCode: PromoCodeRequest, userId: String): PromoCodeResponse {

        return network.redeemPromoCode(
            promoCode,
            userId
        )

    }

    override suspend fun getReferralLink(promoCode: PromoCodeRequest, userId: String): ReferralLinkResponse {

        return network.getReferralLink(
            promoCode,
            userId
        )

    }

    override suspend fun validateCode(
        code: String,
        userId: String,
        deviceId: String,
        appId: String
    ): ValidateCode {

        return network.validatePassCode(
            code,
            userId,
            deviceId,
            appId
        )

    }

    override suspend fun redeemCode(code: String, userId: String, deviceId: String): Status {

        return network.requestPassCode(
            code,
            userId,
            deviceId
        )

    }

    override suspend fun checkPromoCode(promoCode: PromoCodeRequest, userId: String): Boolean {

        // The hooks given to ValvoLinResource tie the stored flag to the network. The flag is read
        // locally, a network call is wanted only when the flag is not already true, and only a
        // SUCCESS status sets it. Once it is true, shouldFetch reports that no call is needed. A
        // Left result becomes BadRequestException, and a Right gives its success value.
        return object : ValvoLinResource<Boolean, ResponseStatus>() {

            override suspend fun loadFromDb(): Boolean {
                return this@CodeRepository.database.isPassCodeEnabled()
            }

            // Goes to the network only while the stored flag is not true
            override fun shouldFetch(data: Boolean?): Boolean {
                return data != true
            }

            override suspend fun fetchFromNetwork(): ResponseStatus {
                // A reply with a null status counts as FAIL, so it never sets the flag.
                return this@CodeRepository.network.redeemPromoCode(
                    promoCode,
                    userId
                )
                    .status ?: ResponseStatus.FAIL
            }

            override suspend fun saveCallResult(data: ResponseStatus) {
                if (data == ResponseStatus.SUCCESS) {
                    this@CodeRepository.database.setPassCodeEnabled(true)
                }
            }

        }.asResult().let { result ->
            when (result) {
                is Either.Left -> throw BadRequestException()
                is Either.Right -> result.success
            }
        }

    }
}
