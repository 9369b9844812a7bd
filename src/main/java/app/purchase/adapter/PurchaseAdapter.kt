/*
 * List adapter for purchasable products: every row inflates the purchase item layout into a
 * StatsCardBaseBinding, whatever the view type. Each row also gets a view holder that carries the
 * click listener.
 */
package app.purchase.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.model.entity.AugmentedSkuDetails
import app.ui.binding.StatsCardBaseBinding
import com.edplus.times.tables.R

/** Displays the playstore products in a list, along with their descriptions and prices. */
internal class PurchaseAdapter(private val listener: (AugmentedSkuDetails) -> Unit) :
    ItemListAdapter<AugmentedSkuDetails>() {

  override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
    val binding = inflateBinding<StatsCardBaseBinding>(parent, R.layout.layout_item_purchase)
    return PurchaseViewHolder(binding, listener)
  }
}
