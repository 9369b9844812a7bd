/*
 * Supplies topic rows to a RecyclerView and passes one shared click callback to every view holder
 * it creates.
 */
package app.topics.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.DataItem

class TopicListAdapter(
        private val onItemClick: ((DataItem) -> Unit)? = null
) : ItemListAdapter<DataItem>() {

    /**
     * viewType is ignored, so every row is inflated from the same topic layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopicItemViewHolder(inflateBinding(parent, R.layout.layout_item_topic), onItemClick)
    }
}
