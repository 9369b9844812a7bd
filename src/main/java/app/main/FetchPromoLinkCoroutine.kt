/*
 * Fetches a referral link for the current session and publishes it on the view model's promoLink
 * event.
 */
package app.main

import android.text.TextUtils
import i.a.a.l.error.BadRequestException
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest

class FetchPromoLinkCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val sessionToken = viewModel.userRepository.getSessionToken()
        // The token is sent as an Int, so a blank or non-numeric token ends the call before any
        // request.
        if (sessionToken.isBlank() || !TextUtils.isDigitsOnly(sessionToken)) return
        try {
            val promoLink = viewModel.codeRepository.getReferralLink(PromoCodeRequest(sessionToken.toInt()), "com.edplus.times.tables")
            promoLink.referralLink?.let {
                viewModel.promoLink.value = it
            }
        } catch (throwable: Throwable) {
            // A bad request sets the link to null; any other error goes to the shared handler.
            when (throwable) {
                is BadRequestException -> viewModel.promoLink.value = null
                else -> viewModel.handleThrowable(throwable)
            }
        }
    }
}
