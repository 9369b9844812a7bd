/*
 * Sends the promo code, the user's id and the Firebase token, then posts validity and errors to
 * the view model.
 */
package app.ui.promo

import app.ui.flow.ResultStatus
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest

suspend fun redeemPromoCodeCoroutine(
    viewModel: PromoCodeViewModel,
    promoCode: String,
    token: String,
) {
    val codeRepository = viewModel.codeRepository
    val userRepository = viewModel.userRepository
    val id = userRepository.getSessionToken().toInt()
    val response = codeRepository.applyPromoCode(PromoCodeRequest(id, "", promoCode), token)

    // A non-empty errorCode means the code was rejected, so it posts false and INCORRECT;
    // otherwise it posts only true.
    if (response.errorCode.isNotEmpty()) {
        viewModel.codeValidState.value = false
        viewModel.errorState.value = ResultStatus.INCORRECT
    } else {
        viewModel.codeValidState.value = true
    }
}
