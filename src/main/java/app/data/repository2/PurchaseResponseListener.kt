/*
 * Handles the billing library's consume reply. A non-zero code calls the parent's optional failure
 * callback, and 0 passes the held Purchase on to parent.handlePurchase.
 */
package app.data.repository2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

class PurchaseResponseListener(
    private val billingClient: Purchase,
    private val parent: BillingManager
) : ConsumeResponseListener {

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {

        if (billingResult.responseCode != 0) {
            parent.failureCallback?.invoke()
        } else {
            parent.handlePurchase(billingClient)
        }

    }

}
