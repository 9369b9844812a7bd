/*
 * Maps each SettingsItem subtype to a view type and builds the matching holder. Switch rows get a
 * SwitchViewHolder with the switch listener, and navigation rows get a NavigationViewHolder with
 * the navigation listener; either listener may be null.
 */
package app.settings.screen.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.settings.domain.SettingsItem
import app.settings.domain.SettingsType
import com.edplus.times.tables.R

class SettingsAdapter(
    val switchListener: SwitchListener? = null,
    val navigationListener: NavigationListener? = null
) :
    ItemListAdapter<SettingsItem>() {

    override fun getItemViewType(position: Int): Int {
        // The when has no else, which compiles only because these two subtypes cover every
        // SettingsItem; the view type is the SettingsType ordinal.
        return when (items[position]) {
            is SettingsItem.SwitchItem -> SettingsType.SWITCH.ordinal
            is SettingsItem.NavigationItem -> SettingsType.NAVIGATION.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() by viewType reverses the ordinal mapping in getItemViewType, so
        // reordering SettingsType entries keeps both sides consistent.
        return when (SettingsType.values()[viewType]) {
            SettingsType.SWITCH -> SwitchViewHolder(
                inflateBinding(parent, R.layout.layout_item_setting_switch),
                switchListener
            )
            SettingsType.NAVIGATION -> NavigationViewHolder(
                inflateBinding(parent, R.layout.layout_item_setting_navigation),
                navigationListener
            )
        }
    }
}
