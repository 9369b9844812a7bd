/*
 * Handles the billing library's acknowledge-purchase reply. Any code other than 0, the library's
 * OK code, calls the parent's optional failure callback, while 0 passes the held Purchase to
 * parent.handlePurchase.
 */
package app.data.repository2

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class BillingSetupListener(private val billingClient: Purchase, private val parent: BillingManager) :
    AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {

        if (billingResult.responseCode != 0) {
            parent.failureCallback?.invoke()
        } else {
            parent.handlePurchase(billingClient)
        }

    }

}
