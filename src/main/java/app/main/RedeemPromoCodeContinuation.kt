/*
 * Builds a promo request from the session token read as an integer and the given code, sends it
 * with the token, and on success clears the stored code and marks the promo as sent.
 */
package app.main

import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest

internal suspend fun MainViewModel.redeemPromoCode(promoCode: String, token: String) {
    val request = PromoCodeRequest(
        userRepository.getSessionToken().toInt(),
        promoCode = promoCode
    )
    val response = codeRepository.applyPromoCode(request, token)
    if (response.status == Status.ResponseStatus.SUCCESS) {
        prefs.code = ""
        prefs.isPromoSent = true
    }
}
