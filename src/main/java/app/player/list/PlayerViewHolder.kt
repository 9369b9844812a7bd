package app.player.list

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.IconItemBinding
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import com.squareup.picasso.Picasso

/**
 * Binds a player icon
 *
 * Binds the player to the layout using layout_item_player.xml.
 */
class PlayerViewHolder(
    binding: IconItemBinding,
    val listener: (Player) -> Unit
) : BindingViewHolder<Player, IconItemBinding>(binding) {

    override fun bindItem(position: Int) {
        val player = item

        // Reads item at click time, so the click reports the row's item at that moment, not
        // the one captured here.
        binding.contentLayout.setOnClickListener { listener(item) }
        val file = "avatars/${player.avatar}.png"
        Picasso.get()
            .load("file:///android_asset/$file")
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.ic_download)
            .into(binding.iconView)
        binding.titleView.text = player.name
    }
}
