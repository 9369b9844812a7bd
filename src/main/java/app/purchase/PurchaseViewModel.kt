/*
 * Holds the purchase screen state. It loads products from the support source, keeps only Google
 * Play ones and hands them to the billing manager for checking. It also reports each completed
 * purchase to the backend. The billing manager calls registerPurchase through the listener set in
 * init, and the outcome reaches the screen through the one-shot events purchaseSuccess or
 * errorEvent.
 */
package app.purchase

import app.base.model.ErrorHandlingViewModel
import app.data.repository.BillingManager
import app.data.repository.SupportSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.model.entity.AugmentedSkuDetails
import com.sellenia.edlock.data.model.sources.network.products.Store
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

class PurchaseViewModel(
    val billingRepository: BillingManager,
    val mainRepository: SupportSource,
    private val userRepository: UserApiSource
) : ErrorHandlingViewModel() {

    val products = billingRepository.observeRewards()
    val errorEvent = SingleLiveEvent<Void>()
    val purchaseSuccess = SingleLiveEvent<Boolean>()

    init {
        // Registered at construction, so the billing manager can report purchases for as long as
        // this view model lives.
        billingRepository.setPurchaseListener(this::registerPurchase)
    }

    fun getProducts() {
        launchInScope {
            mainRepository.getProducts().also {
                // Only products sold through Google Play are kept
                it.data = it.data.filter { d -> d.store == Store.GOOGLE }
                billingRepository.verifyProducts(it)
                // Loading ends only once billing is ready, not as soon as the product list
                // arrives.
                billingRepository.onBillingReady { setLoading(false) }
            }
        }
    }

    // Reports the purchase to the backend together with a fresh Firebase ID token
    private fun registerPurchase(purchase: AugmentedSkuDetails) {
        launchInScope {
            setLoading(true)
            // Passing true forces a fresh ID token; with no signed-in user or a null result,
            // nothing further happens here.
            FirebaseAuth.getInstance().currentUser?.getIdToken(true)?.await()?.also { res ->
                val token = res.token
                if (!token.isNullOrBlank()) {
                    launchInScope {
                        try {
                            val sessionToken = userRepository.getSessionToken()
                            mainRepository.submitReport(
                                sessionToken,
                                purchase.sku.toString(),
                                token,
                                purchase.purchaseToken
                            )
                            // Loading is not reset on success; this event is the only signal the
                            // screen gets.
                            purchaseSuccess.value = true
                        } catch (exception: Exception) {
                            // errorEvent carries no payload, so assigning null simply fires it.
                            errorEvent.value = null
                            setLoading(false)
                        }
                    }
                } else {
                    errorEvent.value = null
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Releases the billing manager's purchase state when the screen's view model goes away.
     */
    override fun onCleared() {
        billingRepository.restorePurchases()
    }

}
