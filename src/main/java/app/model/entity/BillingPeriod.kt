/*
 * Names the billing kind of a product, as held in AugmentedSkuDetails.type.
 */
package app.model.entity

enum class BillingPeriod {
    CREDITS, MONTHLY, ANNUAL
}
