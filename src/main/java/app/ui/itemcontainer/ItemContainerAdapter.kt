/*
 * Shows ContainerData items in a RecyclerView, picking a view holder from each item's
 * containerType and passing clicks to the given listener.
 */
package app.ui.itemcontainer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.container.ContainerData
import app.container.ContainerType
import com.edplus.times.tables.R

class ItemContainerAdapter(private val clickListener: (ContainerData) -> Unit) :
    ItemListAdapter<ContainerData>() {

    /**
     * The enum ordinal serves as the view type; items without a type get 0, the first
     * ContainerType constant.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].containerType?.ordinal ?: 0

    /**
     * Maps the view type back through the ordinal; both branches inflate the same layout and
     * differ only in holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ContainerType.values()[viewType]) {
            ContainerType.CONTAINER -> ItemContainerViewHolder(
                inflateBinding(parent, R.layout.item_container), clickListener
            )
            ContainerType.COURSE -> ItemContainerAltViewHolder(
                inflateBinding(parent, R.layout.item_container), clickListener
            )
        }
}
