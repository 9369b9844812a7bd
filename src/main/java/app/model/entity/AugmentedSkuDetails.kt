/*
 * Links a product's order and id with its store sku, billing period, purchase token and optional
 * Play Billing SkuDetails.
 */
package app.model.entity

import com.android.billingclient.api.SkuDetails

data class AugmentedSkuDetails(
        val productOrder: Int,
        val productID: Int,
        val sku: String,
        val type: BillingPeriod,
        var purchaseToken: String = "",
        var skuDetails: SkuDetails? = null)
