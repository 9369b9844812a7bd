/*
 * Declares promo endpoints for requesting and validating a one-time passcode, redeeming a promo
 * code and fetching a referral link. redeemPromoCode takes its Authorization value per call rather
 * than relying on a client-wide header.
 */
package app.network.api2

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.ValidateCode
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeResponse
import com.sellenia.edlock.data.model.sources.network.promo.ReferralLinkResponse
import com.sellenia.edlock.data.model.sources.network.promo.RequestPassCode
import com.sellenia.edlock.data.model.sources.network.promo.RequestValidatePassCode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PromoApi {

    @Headers("Content-Type: application/json")
    @POST("requestOneTimePasscode")
    suspend fun requestPasscode(@Body requestPhone: RequestPassCode): Status

    @Headers("Content-Type: application/json")
    @POST("validateOneTimePasscode")
    suspend fun validatePasscode(@Body requestPhone: RequestValidatePassCode): ValidateCode

    /**
     * token is sent verbatim as the Authorization header, so it must already carry any scheme
     * prefix. An interceptor that sets Authorization with OkHttp's header() would replace it.
     */
    @POST("redeemPromoCode")
    suspend fun redeemPromoCode(
        @Body requestBody: PromoCodeRequest,
        @Header("Authorization") token: String
    ): PromoCodeResponse

    /**
     * userId 5 and bundleId "x" give users/5/referralLink/x, and Retrofit URL-encodes the bundleId
     * path segment.
     */
    @GET("users/{id}/referralLink/{bundleId}")
    suspend fun getReferralLink(@Path("id") userId: Int, @Path("bundleId") bundleId: String): ReferralLinkResponse
}
