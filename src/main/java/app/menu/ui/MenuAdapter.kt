/*
 * Adapter for menu rows. Each view holder is built from the inflated menu item layout and gets the
 * same click callback, which receives the tapped MenuModel.
 */
package app.menu.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.ui.binding.MenuItemBinding
import app.ui.menu.MenuModel
import com.edplus.times.tables.R

class MenuAdapter(
    private val listener: (MenuModel) -> Unit,
) : ItemListAdapter<MenuModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuViewHolder(
            inflateBinding(parent, R.layout.layout_item_menu),
            listener,
        )
    }
}
