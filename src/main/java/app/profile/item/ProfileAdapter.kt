/*
 * Supplies the profile settings list: each row is a ProfileViewHolder built on the inflated
 * profile item layout, and a tap on a row passes its ProfileSettings to onProfileClick.
 */
package app.profile.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.ui.profile.ProfileSettings
import com.edplus.times.tables.R

class ProfileAdapter(private val onProfileClick: (ProfileSettings) -> Unit) :
    ItemListAdapter<ProfileSettings>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ProfileViewHolder(
        inflateBinding(
            parent = parent,
            viewType = R.layout.layout_item_profile
        ),
        onProfileClick
    )
}
