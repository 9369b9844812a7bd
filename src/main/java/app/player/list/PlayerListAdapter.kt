package app.player.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player

/**
 * Adapter to browse [Player] user profiles.
 *
 * PlayerViewHolder to draw this type of item.
 */
class PlayerListAdapter(
    val onPlayerClick: (Player) -> Unit
) : ItemListAdapter<Player>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayerViewHolder(
            inflateBinding(parent, R.layout.layout_item_player), onPlayerClick
        )
    }
}
