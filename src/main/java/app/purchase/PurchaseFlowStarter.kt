/*
 * Starts a billing purchase for the chosen product, switching on the loading state of the host and
 * of the view model.
 */
package app.purchase

import android.app.Activity
import app.model.entity.AugmentedSkuDetails
import com.sellenia.edlock.component.purchase.PurchaseFragment

class PurchaseFlowStarter(private val fragment: PurchaseFragment) :
    (AugmentedSkuDetails) -> Unit {
    override fun invoke(details: AugmentedSkuDetails) {
        fragment.purchaseHost?.setLoading(true)
        val viewModel = fragment.screenViewModel
        val activity = fragment.activity as Activity
        // With no skuDetails, no purchase starts, but both loading flags are still set.
        details.skuDetails?.let { sku ->
            viewModel.billingRepository.launchPurchase(activity, sku)
        }
        viewModel.setLoading(true)
    }
}
