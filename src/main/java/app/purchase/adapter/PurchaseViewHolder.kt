package app.purchase.adapter

import android.view.View
import app.base.list.BindingViewHolder
import app.model.entity.AugmentedSkuDetails
import app.model.entity.BillingPeriod
import app.task.ViewUtils
import app.ui.binding.StatsCardBaseBinding
import com.edplus.times.tables.R

/** Displays the title, description, and price of an in-app product. */
internal class PurchaseViewHolder(binding: StatsCardBaseBinding, private val listener: (AugmentedSkuDetails) -> Unit) :
    BindingViewHolder<AugmentedSkuDetails, StatsCardBaseBinding>(binding) {
  override fun bindItem(position: Int): Unit = with(binding) {
    // Each space in the valueThree label becomes a line break, so a multi-word label stacks one word
    // per line.
    valueThree.text = valueThree.resources.getString(R.string.sku_annual_sales).replace(" ", "\n")

    when (item.type) {
      BillingPeriod.CREDITS -> {
        valueTwo.setText(R.string.sku_credits_title)
        topTitle.setText(R.string.sku_credits_description)
        ViewUtils.setTopMargin(topCard, 0)
      }
      BillingPeriod.MONTHLY -> {
        valueTwo.setText(R.string.sku_monthly_title)
        topTitle.setText(R.string.sku_monthly_description)
        ViewUtils.setTopMargin(topCard, 0)
      }
      BillingPeriod.ANNUAL  -> {
        valueTwo.setText(R.string.sku_annual_title)
        topTitle.setText(R.string.sku_annual_description)
        // Only annual cards get a 44 top margin. The other types reset it to 0 because recycled
        // holders keep the previous margin.
        ViewUtils.setTopMargin(topCard, 44)
      }
    }

    // Without sku details, the price, description and click listener keep whatever they held
    // before.
    item.skuDetails?.let { skuDetails ->
      bottomTitle.text = skuDetails.price

      // No period for CREDITS items.
      if (item.type != BillingPeriod.CREDITS) {
        // Perform some extra parsing to determine if the subscription billing period is monthly
        // or annual.
        val period = skuDetails.subscriptionPeriod
        // The period is an ISO 8601 duration. Any value other than one month or one year leaves
        // the description text unchanged.
        val stringRes = when(period) {
          "P1M" -> R.string.per_month
          "P1Y" -> R.string.per_year
          else -> null
        }

        stringRes?.let(valueOne::setText)
      } else {
        valueOne.text = ""
        valueOne.visibility = View.GONE
      }

      bottomCard.setOnClickListener {
        listener(item)
      }
    }
  }
}
