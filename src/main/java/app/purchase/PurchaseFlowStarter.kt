package app.purchase

import android.app.Activity
import app.model.entity.AugmentedSkuDetails

class PurchaseFlowStarter(private val fragment: PurchaseScreen) :
    (AugmentedSkuDetails) -> Unit {
    override fun invoke(details: AugmentedSkuDetails) {
        fragment.purchaseFragment.purchaseHost?.setLoading(true)
        val viewModel = fragment.purchaseFragment.screenViewModel
        // The cast throws if the fragment is detached, because activity is then null.
        val activity = fragment.purchaseFragment.activity as Activity
        // Without skuDetails no purchase starts, but loading is still switched on.
        details.skuDetails?.let { sku ->
            viewModel.billingRepository.launchPurchase(activity, sku)
        }
        viewModel.setLoading(true)
    }
}
