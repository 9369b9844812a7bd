/*
 * Holds the promo screen's one-shot events and starts redemption. redeemPromoCode checks the input
 * and network, then requests a fresh Firebase ID token. It hands the result to PromoTokenListener,
 * which launches redeemPromoCodeCoroutine. That coroutine posts the outcome to codeValidState and
 * errorState.
 */
package app.ui.promo

import android.text.TextUtils
import app.base.model.ErrorHandlingViewModel
import app.data.repository.PromoCodeSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.ui.flow.ResultStatus
import app.task.ViewUtils
import com.sellenia.edlock.App
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PromoCodeViewModel(
    val userRepository: UserApiSource,
    val codeRepository: PromoCodeSource,
) : ErrorHandlingViewModel() {


    val errorState = SingleLiveEvent<ResultStatus>()
    val codeValidState = SingleLiveEvent<Boolean>()
    val resetState = SingleLiveEvent<Void>()
    val submittedState = SingleLiveEvent<Boolean>()

    /*
     * Verifies and sends user promo code to server.
     * Code uses native android firebase integration.
     *
     */
    fun redeemPromoCode(promoCode: String) {
        // If user promo code isnt empty:

        if (!TextUtils.isEmpty(promoCode)) {
            // SingleLiveEvent<Void> can only carry null, so this just fires the reset event,
            // before any network check.
            resetState.value = null
            try {
                // With no network or no signed-in user, nothing is posted and the request silently
                // stops.
                if (ViewUtils.isNetworkAvailable(App.instance)) {
                    val user = FirebaseAuth.getInstance().currentUser
                    if (user != null) {
                        // The true argument forces a refreshed token instead of a cached one.
                        val task = user.getIdToken(true)
                        task?.addOnCompleteListener(
                            PromoTokenListener(
                                this,
                                promoCode
                            )
                        )
                    }
                }
            } catch (e2: Exception) {
                // Exceptions raised while starting the request are only recorded, and no error
                // state is posted.
                FirebaseCrashlytics.getInstance().recordException((e2))
            }
        } else {
            // TextUtils.isEmpty is true only for a zero-length string, so "  " skips this branch
            // and is sent on.
            this.errorState.value = ResultStatus.EMPTY
        }

    }

}
