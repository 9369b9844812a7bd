/*
 * Shows a ThirdApp list, creating every row from one layout and passing it the optional click
 * callback.
 */
package app.thirdparty.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import app.model.ThirdApp
import com.edplus.times.tables.R

class ThirdAppAdapter(private val onItemClick: ((ThirdApp) -> Unit)? = null) :
    ItemListAdapter<ThirdApp>() {

    /**
     * viewType is ignored, so all rows share layout_item_third_party_app.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThirdAppViewHolder(
            inflateBinding(parent, R.layout.layout_item_third_party_app),
            onItemClick
        )
    }
}
