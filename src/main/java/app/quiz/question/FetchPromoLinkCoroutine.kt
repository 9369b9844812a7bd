/*
 * Fetches a referral link for the session user and posts it to the view model's messageEvent. A
 * null link leaves the event unchanged, a BadRequestException sets it to null, and any other
 * failure goes to handleThrowable.
 */
package app.quiz.question

import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import android.text.TextUtils
import com.sellenia.edlock.data.model.sources.network.promo.PromoCodeRequest
import i.a.a.l.error.BadRequestException

class FetchPromoLinkCoroutine(private val viewModel: BaseQuizQuestionViewModel) {

    suspend fun execute() {

        val token = viewModel.authRepository.getSessionToken()
        // Only a purely numeric token can be used as the user id
        if (token.isBlank() || !TextUtils.isDigitsOnly(token)) return
        try {
            // A digit-only token too large for an Int, such as "99999999999", makes parseInt throw
            // NumberFormatException, which the catch below hands to handleThrowable.
            val id = Integer.parseInt(token)

            val link = viewModel.contentRepository.getReferralLink(
                PromoCodeRequest(userID = id),
                "com.edplus.times.tables"
            )

            if (link.referralLink != null) {
                viewModel.messageEvent.value = link.referralLink
            }

        } catch (t: Throwable) {
            if (t is BadRequestException) {
                viewModel.messageEvent.value = null
            } else {
                viewModel.handleThrowable(t)
            }

        }
    }
}
