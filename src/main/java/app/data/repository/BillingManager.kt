package app.data.repository

import android.app.Activity
import app.model.entity.AugmentedSkuDetails
import com.sellenia.edlock.data.model.sources.network.products.Products
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails

/**
 * Manages in-app billing flows and tracks available and purchased products.
 */
interface BillingManager {
    /**
     * Exposes the known products.
     */
    fun observeRewards(): MutableLiveData<List<AugmentedSkuDetails>>

    /**
     * Runs [callback] once the billing client is ready.
     */
    fun onBillingReady(callback: () -> Unit)

    /**
     * Sets the [listener] that will be called when a product was purchased.
     */
    fun setPurchaseListener(listener: (AugmentedSkuDetails) -> Unit)

    /**
     * Launches a new purchase flow for the given [params].
     */
    fun launchPurchase(activity: Activity, params: SkuDetails)

    /**
     * Restores past purchases from the billing client.
     */
    fun restorePurchases()

    /**
     * Checks purchases against the given [products].
     */
    fun verifyProducts(products: Products)
}
