/*
 * Supplies gift list rows: every row is a GiftViewHolder inflated from item_gift, and all rows
 * share one click callback.
 */
package app.gift.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.model.entity.GiftItem
import com.edplus.times.tables.R

class GiftAdapter(
    private val clickListener: (GiftItem) -> Unit
) : ItemListAdapter<GiftItem>() {
    /**
     * The type argument is ignored, so all rows look alike.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return GiftViewHolder(inflateBinding(parent, R.layout.item_gift), clickListener)
    }
}
