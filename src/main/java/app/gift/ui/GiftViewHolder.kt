/*
 * Binds one gift into its row. Tapping the card passes the gift to the click callback, and the
 * title, description and icon resources come from the item. The background depends on whether the
 * gift's type is STREAK.
 */
package app.gift.ui

import androidx.core.content.ContextCompat
import app.base.list.BindingViewHolder
import app.model.entity.GiftItem
import app.ui.binding.GiftItemBinding
import app.ui.flow.EntryPoint
import com.edplus.times.tables.R

class GiftViewHolder(
    gift: GiftItemBinding,
    private val clickListener: (GiftItem) -> Unit
) : BindingViewHolder<GiftItem, GiftItemBinding>(gift) {
    override fun bindItem(position: Int) {
        binding.giftCard.setOnClickListener { clickListener(item) }
        binding.giftTitle.setText(item.title)
        binding.giftDescription.setText(item.description)

        // Both branches load the icon the same way; only the background drawable differs.
        if (item.type == EntryPoint.STREAK) {
            binding.giftIconLayout.setBackgroundResource(R.drawable.background_referer_without_color)
            binding.giftIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, item.icon))
        } else {
            binding.giftIconLayout.setBackgroundResource(R.drawable.background_referer)
            binding.giftIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, item.icon))
        }
    }
}
