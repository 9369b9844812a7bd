/*
 * Builds a BadgeViewHolder for every view type from layout_item_badges and passes onItemClick
 * down; with the default null callback, badge taps do nothing.
 */
package app.badges.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.list.ItemListAdapter
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.achievements.AchievementsItem

class BadgesAdapter(val onItemClick: ((item: AchievementsItem) -> Unit)? = null): ItemListAdapter<AchievementsItem>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		BadgeViewHolder(inflateBinding(parent, R.layout.layout_item_badges), onItemClick)
}
