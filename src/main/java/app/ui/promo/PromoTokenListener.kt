/*
 * Receives the completed Firebase token task for one promo code. When a non-blank token arrived,
 * it launches redeemPromoCodeCoroutine in the view model's scope. A failed task's exception is
 * recorded to Crashlytics.
 */
package app.ui.promo

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PromoTokenListener(private val viewModel: PromoCodeViewModel, private val promoCode: String) :
    OnCompleteListener<GetTokenResult> {

    override fun onComplete(task: Task<GetTokenResult>) {

        try {
            if (task.isSuccessful) {
                val token = task.result?.token
                // redeemPromoCode already rejected an empty code, so a null or blank token is what
                // normally stops the launch here, with no state posted.
                if (token != null && token.isNotBlank() && promoCode.isNotEmpty())
                    viewModel.launchInScope { redeemPromoCodeCoroutine(viewModel, promoCode, token) }
            } else {
                val e = task.exception
                if (e != null) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


}
